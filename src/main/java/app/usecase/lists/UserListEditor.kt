/*
 * Passes the name, description and public flag straight to the repository's createUserList and
 * returns its Flow unchanged.
 */
package app.usecase.lists

import app.config.repository.ReaderRepository
import kotlinx.coroutines.flow.Flow
import velvitro.reader.domain.userlist.UserList

/** Creates a user list. */
class UserListEditor(private val repository: ReaderRepository) {
    fun execute(name: String, description: String, isPublic: Boolean): Flow<UserList> =
        repository.createUserList(name, description, isPublic)
}
