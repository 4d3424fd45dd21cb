package app.core.usecase.lists

import app.config.repository.ReaderRepository
import kotlinx.coroutines.flow.Flow
import velvitro.reader.domain.userlist.UserList

/** The user's own lists, a page at a time. */
class ListsUseCase(private val repository: ReaderRepository) {
    /**
     * page and size reach the repository unchanged.
     */
    fun execute(page: Int, size: Int): Flow<List<UserList>> = repository.getUserLists(page, size)
}
