/*
 * Takes no input and returns the user account repository's flow of Invitation lists as produced.
 */
package app.usecase.session

import app.config.repository.UserAccountRepository
import kotlinx.coroutines.flow.Flow
import velvitro.reader.domain.account.Invitation

class GetInvitations(private val repository: UserAccountRepository) {
    fun execute(): Flow<List<Invitation>> = repository.getInvitations()
}
