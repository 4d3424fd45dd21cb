package app.usecase.loans

import app.config.repository.ReaderRepository
import kotlinx.coroutines.flow.Flow
import velvitro.reader.domain.follow.FollowedAuthor

/**
 * Returns the repository's getFollowedAuthors result for this user unchanged.
 */
class GetFollowedAuthors(private val repository: ReaderRepository) {
    /**
     * The user id is not checked; an empty one is passed on as is.
     */
    fun execute(userId: String): Flow<List<FollowedAuthor>> {
        return repository.getFollowedAuthors(userId)
    }
}
