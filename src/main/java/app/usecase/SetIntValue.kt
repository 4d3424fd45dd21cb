/*
 * Passes only an Int to repository.setIntValue, while StoreIntValue also takes a key.
 */
package app.usecase

import app.config.repository.ReaderRepository

class SetIntValue(private val repository: ReaderRepository) {
    operator fun invoke(value: Int) = repository.setIntValue(value)
}
