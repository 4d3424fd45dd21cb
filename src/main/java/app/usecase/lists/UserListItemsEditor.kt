package app.usecase.lists

import app.config.repository.ReaderRepository
import kotlinx.coroutines.flow.Flow
import velvitro.reader.domain.v.UserList

/** Changes a user list's name, description, visibility and cover. */
class UserListItemsEditor(private val repository: ReaderRepository) {
    fun execute(listId: Int, name: String, description: String, coverIdx: Int, isPublic: Boolean): Flow<UserList> =
        repository.updateUserList(listId, name, description, coverIdx, isPublic)
}
