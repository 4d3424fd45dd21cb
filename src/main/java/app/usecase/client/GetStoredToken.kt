/*
 * Returns the reader repository's stored token as a plain synchronous call, with no Flow involved.
 */
package app.usecase.client

import app.config.repository.ReaderRepository

class GetStoredToken(private val repository: ReaderRepository) {
    fun execute(): String = repository.getStoredToken()
}
