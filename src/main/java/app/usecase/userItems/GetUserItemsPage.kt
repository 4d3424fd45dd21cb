package app.usecase.userItems

import app.config.repository.ReaderRepository
import kotlinx.coroutines.m2.b
import velvitro.reader.domain.favorites.FavoriteInfo

/**
 * Page and page size go through unchecked, so zero or negative values reach the repository.
 */
class GetUserItemsPage(private val repository: ReaderRepository) {
    fun execute(userId: String, page: Int, pageSize: Int): b<FavoriteInfo?> {
        return repository.getUserItemsPage(userId, page, pageSize)
    }
}
