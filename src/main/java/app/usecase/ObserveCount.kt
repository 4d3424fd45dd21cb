/*
 * Forwards to repository.observeCount and returns its Flow of Int values.
 */
package app.usecase

import app.config.repository.ReaderRepository
import kotlinx.coroutines.flow.Flow

class ObserveCount(private val repository: ReaderRepository) {
    operator fun invoke(): Flow<Int> = repository.observeCount()
}
