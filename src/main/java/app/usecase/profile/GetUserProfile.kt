package app.usecase.profile

import app.config.repository.ReaderRepository
import kotlinx.coroutines.m2.b
import velvitro.reader.domain.profile.UserProfile

/**
 * A null profile from the repository is returned as is.
 */
class GetUserProfile(private val repository: ReaderRepository) {
    fun execute(userId: String): b<UserProfile?> {
        return repository.getUserProfile(userId)
    }
}
