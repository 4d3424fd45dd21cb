/*
 * Picks one of two reader repository queries for a user's favorite records, depending on whether a
 * status argument is given.
 */
package app.usecase.userItems

import app.config.repository.ReaderRepository
import kotlinx.coroutines.flow.Flow
import velvitro.reader.domain.favorites.FavoriteRecord

class GetUserItems(private val repository: ReaderRepository) {
    fun execute(userId: String, status: String? = null): Flow<List<FavoriteRecord>> {
        // Any non-null status selects getUserItemsByClient; the default null selects getUserItems,
        // which receives only the user ID.
        return if (status != null) {
            repository.getUserItemsByClient(userId, status)
        } else {
            repository.getUserItems(userId)
        }
    }
}
