/*
 * Forwards the key to repository.getIntValue and returns the Int it gives.
 */
package app.usecase

import app.config.repository.ReaderRepository

class GetIntValue(private val repository: ReaderRepository) {
    operator fun invoke(key: String): Int = repository.getIntValue(key)
}
