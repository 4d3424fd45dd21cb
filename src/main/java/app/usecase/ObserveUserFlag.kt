/*
 * Passes a Boolean and a user id to repository.observeUserFlag and returns its Flow<Boolean>.
 */
package app.usecase

import app.config.repository.ReaderRepository
import kotlinx.coroutines.flow.Flow

class ObserveUserFlag(private val repository: ReaderRepository) {
    operator fun invoke(value: Boolean, userID: String): Flow<Boolean> = repository.observeUserFlag(value, userID)
}
