/*
 * Passes a single Boolean, with no key, to repository.setBoolValue.
 */
package app.usecase

import app.config.repository.ReaderRepository

class SetBoolValue(private val repository: ReaderRepository) {
    operator fun invoke(value: Boolean) = repository.setBoolValue(value)
}
