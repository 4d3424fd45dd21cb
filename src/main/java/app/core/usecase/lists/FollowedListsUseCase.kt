package app.core.usecase.lists

import app.config.repository.ReaderRepository
import kotlinx.coroutines.flow.Flow
import velvitro.reader.domain.userlist.UserList

/** The lists the user follows, and following or leaving one. */
class FollowedListsUseCase(private val repository: ReaderRepository) {
    /**
     * page and size reach the repository unchanged.
     */
    fun execute(page: Int, size: Int): Flow<List<UserList>> = repository.getFollowedUserLists(page, size)

    /**
     * true follows the list and false stops following it.
     */
    fun follow(listId: Int, follow: Boolean): Flow<UserList> = repository.followUserList(listId, follow)
}
