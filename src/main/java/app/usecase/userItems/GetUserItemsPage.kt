/*
 * Requests one page of a user's favorites from the reader repository, passing page and pageSize
 * through without checks here, and returns a nullable FavoriteInfo flow.
 */
package app.usecase.userItems

import app.config.repository.ReaderRepository
import kotlinx.coroutines.flow.Flow
import velvitro.reader.domain.favorites.FavoriteInfo

class GetUserItemsPage(private val repository: ReaderRepository) {
    fun execute(userId: String, page: Int, pageSize: Int): Flow<FavoriteInfo?> {
        return repository.getUserItemsPage(userId, page, pageSize)
    }
}
