/*
 * Passes a list of strings to the user account repository's sendInvitations and returns the
 * resulting Invitation-list flow.
 */
package app.usecase.session

import app.config.repository.UserAccountRepository
import kotlinx.coroutines.flow.Flow
import velvitro.reader.domain.account.Invitation

class SendInvitations(private val repository: UserAccountRepository) {
    fun execute(list: List<String>): Flow<List<Invitation>> = repository.sendInvitations(list)
}
