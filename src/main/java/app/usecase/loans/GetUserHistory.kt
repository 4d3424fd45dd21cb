package app.usecase.loans

import app.config.repository.ReaderRepository
import kotlinx.coroutines.m2.b
import velvitro.reader.domain.follow.FollowedAuthor

/**
 * Returns the repository's getUserHistory result for this user unchanged.
 */
class GetUserHistory(private val repository: ReaderRepository) {
    fun execute(userId: String): b<List<FollowedAuthor>> {
        return repository.getUserHistory(userId)
    }
}
