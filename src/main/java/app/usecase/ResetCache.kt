/*
 * Calls repository.resetCache and returns whatever that call returns.
 */
package app.usecase

import app.config.repository.ReaderRepository

class ResetCache(private val repository: ReaderRepository) {
    operator fun invoke() = repository.resetCache()
}
