/*
 * Returns the repository's Flow for an id and a type; an emitted Bookmark may be null, so
 * collectors must handle its absence.
 */
package app.usecase

import app.config.repository.ReaderRepository
import kotlinx.coroutines.flow.Flow
import velvitro.reader.domain.Bookmark

class ObserveBookOfType(private val repository: ReaderRepository) {
    operator fun invoke(id: String, type: String): Flow<Bookmark?> = repository.observeBookOfType(id, type)
}
