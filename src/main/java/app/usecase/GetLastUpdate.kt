package app.usecase

import app.config.repository.ReaderRepository

/**
 * Returns a non-null string read from the repository.
 */
class GetLastUpdate(private val repository: ReaderRepository) {
    operator fun invoke(): String = repository.getLastUpdate()
}
