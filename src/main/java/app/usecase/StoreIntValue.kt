/*
 * Forwards a key and an Int value to repository.storeIntValue, unlike the keyless SetIntValue.
 */
package app.usecase

import app.config.repository.ReaderRepository

class StoreIntValue(private val repository: ReaderRepository) {
    operator fun invoke(key: String, value: Int) = repository.storeIntValue(key, value)
}
