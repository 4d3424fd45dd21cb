/*
 * Forwards to repository.isConnected and returns its Boolean as the invoke result.
 */
package app.usecase

import app.config.repository.ReaderRepository

class IsConnected(private val repository: ReaderRepository) {
    operator fun invoke(): Boolean = repository.isConnected()
}
