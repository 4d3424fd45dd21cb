/*
 * Forwards a list of notification ids to the repository and returns its Flow of String lists.
 */
package app.usecase

import app.config.repository.ReaderRepository
import kotlinx.coroutines.flow.Flow

class ObserveNotificationStatus(private val repository: ReaderRepository) {
    operator fun invoke(notificationIDs: List<String>): Flow<List<String>> = repository.observeNotificationStatus(notificationIDs)
}
