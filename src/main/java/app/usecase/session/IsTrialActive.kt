/*
 * Returns the user account repository's canSendInvitations result directly, as a synchronous
 * Boolean.
 */
package app.usecase.session

import app.config.repository.UserAccountRepository

class IsTrialActive(private val repository: UserAccountRepository) {
    fun execute(): Boolean = repository.canSendInvitations()
}
