/*
 * Forwards the forceRefresh flag to repository.refreshData and returns its Flow<Unit>.
 */
package app.usecase

import app.config.repository.ReaderRepository
import kotlinx.coroutines.flow.Flow

class RefreshData(private val repository: ReaderRepository) {
    operator fun invoke(forceRefresh: Boolean): Flow<Unit> = repository.refreshData(forceRefresh)
}
