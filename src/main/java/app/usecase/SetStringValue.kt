/*
 * Passes a single String to repository.setStringValue and returns its result.
 */
package app.usecase

import app.config.repository.ReaderRepository

class SetStringValue(private val repository: ReaderRepository) {
    operator fun invoke(value: String) = repository.setStringValue(value)
}
