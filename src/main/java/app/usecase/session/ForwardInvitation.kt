/*
 * Calls the user account repository's forwardInvitations with one integer ID and returns its
 * Boolean flow.
 */
package app.usecase.session

import app.config.repository.UserAccountRepository
import kotlinx.coroutines.flow.Flow

class ForwardInvitation(private val repository: UserAccountRepository) {
    fun execute(id: Int): Flow<Boolean> = repository.forwardInvitations(id)
}
