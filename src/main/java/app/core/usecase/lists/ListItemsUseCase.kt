package app.core.usecase.lists

import app.config.repository.ReaderRepository
import kotlinx.coroutines.flow.Flow
import velvitro.reader.domain.userlist.UserListItem

/** Adds a record to one of the user's lists or removes it. */
class ListItemsUseCase(private val repository: ReaderRepository) {
    fun add(listId: Int, recordId: String): Flow<UserListItem> = repository.addRecordToList(listId, recordId)

    /**
     * Adding takes the record id as a String, while removing takes an Int.
     */
    fun remove(listId: Int, recordId: Int): Flow<UserListItem> = repository.deleteRecordFromList(listId, recordId)
}
