/*
 * Passes an offset and a limit to repository.observeEntryRange and returns a Flow of Record lists
 * for that window.
 */
package app.usecase

import app.config.repository.ReaderRepository
import kotlinx.coroutines.flow.Flow
import velvitro.reader.domain.Record

class ObserveEntryRange(private val repository: ReaderRepository) {
    operator fun invoke(offset: Int, limit: Int): Flow<List<Record>> = repository.observeEntryRange(offset, limit)
}
