/*
 * Forwards a key and a nullable default to repository.getBooleanValue and returns its Boolean.
 */
package app.usecase

import app.config.repository.ReaderRepository

class GetBooleanValue(private val repository: ReaderRepository) {
    operator fun invoke(key: String, defaultValue: Boolean?): Boolean = repository.getBooleanValue(key, defaultValue)
}
