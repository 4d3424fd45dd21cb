/*
 * Passes the whole notification list to the reader repository in one call and returns its Boolean
 * flow unchanged.
 */
package app.usecase

import app.config.repository.ReaderRepository
import kotlinx.coroutines.flow.Flow
import velvitro.reader.domain.Notification

class MarkNotificationsRead(private val repository: ReaderRepository) {
    fun execute(notifications: List<Notification>): Flow<Boolean> {
        return repository.markNotificationsRead(notifications)
    }
}
