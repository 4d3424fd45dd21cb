/*
 * Hands the list id to the repository's deleteUserList and returns its Flow unchanged.
 */
package app.usecase.lists

import app.config.repository.ReaderRepository
import kotlinx.coroutines.flow.Flow
import velvitro.reader.domain.userlist.UserList

/** Deletes a user list. */
class UserListRemover(private val repository: ReaderRepository) {
    fun execute(listId: Int): Flow<UserList> = repository.deleteUserList(listId)
}
