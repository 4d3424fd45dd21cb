/*
 * Passes a single Boolean to repository.setFlag and returns its result.
 */
package app.usecase

import app.config.repository.ReaderRepository

class SetFlag(private val repository: ReaderRepository) {
    operator fun invoke(value: Boolean) = repository.setFlag(value)
}
