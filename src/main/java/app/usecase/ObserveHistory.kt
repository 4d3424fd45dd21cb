/*
 * Passes an offset and a limit to repository.observeHistory and returns its Flow of Book lists.
 */
package app.usecase

import app.config.repository.ReaderRepository
import kotlinx.coroutines.flow.Flow
import velvitro.reader.domain.Book

class ObserveHistory(private val repository: ReaderRepository) {
    operator fun invoke(offset: Int, limit: Int): Flow<List<Book>> = repository.observeHistory(offset, limit)
}
