package app.usecase.loans

import app.config.repository.ReaderRepository
import kotlinx.coroutines.flow.Flow
import velvitro.reader.domain.follow.FollowedAuthor

/**
 * Returns the repository's getLoansByUser result for this user unchanged.
 */
class GetLoansByUser(private val repository: ReaderRepository) {
    fun execute(userId: String): Flow<List<FollowedAuthor>> {
        return repository.getLoansByUser(userId)
    }
}
