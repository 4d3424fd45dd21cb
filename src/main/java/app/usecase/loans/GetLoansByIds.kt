/*
 * Forwards a user ID and a list of IDs to the reader repository's getLoansByIds and returns its
 * FollowedAuthor list flow unchanged.
 */
package app.usecase.loans

import app.config.repository.ReaderRepository
import kotlinx.coroutines.flow.Flow
import velvitro.reader.domain.follow.FollowedAuthor

class GetLoansByIds(private val repository: ReaderRepository) {
    fun execute(userId: String, ids: List<String>): Flow<List<FollowedAuthor>> {
        return repository.getLoansByIds(userId, ids)
    }
}
