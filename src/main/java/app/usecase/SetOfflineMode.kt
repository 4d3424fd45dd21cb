/*
 * Forwards the enabled flag to repository.setOfflineMode and returns its result.
 */
package app.usecase

import app.config.repository.ReaderRepository

class SetOfflineMode(private val repository: ReaderRepository) {
    operator fun invoke(enabled: Boolean) = repository.setOfflineMode(enabled)
}
