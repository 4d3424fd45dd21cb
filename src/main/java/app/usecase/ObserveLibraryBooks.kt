/*
 * Passes an offset and a limit to repository.observeLibraryBooks and returns its Flow of Bookmark
 * lists.
 */
package app.usecase

import app.config.repository.ReaderRepository
import kotlinx.coroutines.flow.Flow
import velvitro.reader.domain.Bookmark

class ObserveLibraryBooks(private val repository: ReaderRepository) {
    operator fun invoke(offset: Int, limit: Int): Flow<List<Bookmark>> = repository.observeLibraryBooks(offset, limit)
}
