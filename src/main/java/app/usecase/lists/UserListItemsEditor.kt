package app.usecase.lists

import app.config.repository.ReaderRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import velvitro.reader.domain.userlist.UserList

/** Changes a user list's name, description, visibility and cover. */
class UserListItemsEditor(private val repository: ReaderRepository) {
    /**
     * Every field is sent, whether it changed or not. coverIdx goes through unchanged, with no
     * range check. The updated list is whatever the repository emits.
     */
    fun execute(listId: Int, name: String, description: String, coverIdx: Int, isPublic: Boolean): Flow<UserList> =
        repository.updateUserList(listId, name, description, coverIdx, isPublic)

    /** Creates a list (the list editor has no other use case for it) and adds the record given, if any. */
    fun create(name: String, description: String, isPublic: Boolean, resourceId: String?): Flow<UserList> =
        repository.createUserList(name, description, isPublic).onEach { list ->
            if (resourceId != null) repository.addRecordToList(list.id, resourceId).collect()
        }
}
