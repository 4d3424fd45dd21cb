/*
 * Forwards to repository.getLocalUserId and returns its String unchanged.
 */
package app.usecase

import app.config.repository.ReaderRepository

class GetLocalUserId(private val repository: ReaderRepository) {
    operator fun invoke(): String = repository.getLocalUserId()
}
