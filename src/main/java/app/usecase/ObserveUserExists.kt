/*
 * Forwards a user id to repository.observeUserExists and returns its Flow<Boolean>.
 */
package app.usecase

import app.config.repository.ReaderRepository
import kotlinx.coroutines.flow.Flow

class ObserveUserExists(private val repository: ReaderRepository) {
    operator fun invoke(userId: String): Flow<Boolean> = repository.observeUserExists(userId)
}
