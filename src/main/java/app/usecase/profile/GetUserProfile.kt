/*
 * Delegates a profile lookup for one user ID to the reader repository and returns its
 * nullable-result flow as is.
 */
package app.usecase.profile

import app.config.repository.ReaderRepository
import kotlinx.coroutines.flow.Flow
import velvitro.reader.domain.profile.UserProfile

class GetUserProfile(private val repository: ReaderRepository) {
    fun execute(userId: String): Flow<UserProfile?> {
        return repository.getUserProfile(userId)
    }
}
