/*
 * Passes a user id and a limit to repository.observeBookRange and returns its Flow of Download
 * lists.
 */
package app.usecase

import app.config.repository.ReaderRepository
import kotlinx.coroutines.flow.Flow
import velvitro.reader.domain.Download

class ObserveBookRange(private val repository: ReaderRepository) {
    operator fun invoke(userId: Int, limit: Int): Flow<List<Download>> = repository.observeBookRange(userId, limit)
}
