package app.usecase.session

import app.config.repository.UserAccountRepository
import kotlinx.coroutines.flow.Flow
import velvitro.reader.domain.account.Subscription

/**
 * Delegates to the repository's getInvitations with no arguments.
 */
class GetSubscriptions(private val repository: UserAccountRepository) {
    fun execute(): Flow<List<Subscription>> = repository.getInvitations()
}
