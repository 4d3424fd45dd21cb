/*
 * Serves the account screen: invitations are fetched, sent or forwarded through ApiService in
 * flows on the IO dispatcher, while settings, menu options and session flags are read from
 * Preferences. Fetched and sent invitations both pass through setInvitationStatuses, which sets
 * each one's status before the list is emitted.
 */
package app.config.repository

import app.config.source.ApiService
import app.config.source.Preferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import velvitro.reader.domain.account.UserSettings
import velvitro.reader.domain.account.Invitation
import velvitro.reader.domain.account.InvitationStatus
import velvitro.reader.domain.account.UserAccountMenuOption

class UserAccountRepository(
    private val localFileDataSource: Preferences,
    private val remoteDataSource: ApiService
) {

    /**
     * True when the user is not authenticated, has libraries, or has a non-empty user name.
     */
    private fun needSync(): Boolean{
        return (!localFileDataSource.isAuthenticated()
                || localFileDataSource.hasLibraries()
                || localFileDataSource.getUserName().isNotEmpty())
    }

    private fun setInvitationStatuses(invitations: List<Invitation>) {
        invitations.forEach {
            // With sendCount 0 or below, status is NotSent if the email is empty and Sent
            // otherwise; e.g. sendCount 2 gives Accepted whatever the email.
            if (it.sendCount <= 0) {
                if(it.email.isEmpty()) it.setStatus(InvitationStatus.NotSent) else
                    it.setStatus(InvitationStatus.Sent)
            } else it.setStatus(InvitationStatus.Accepted)
        }
    }

    fun forwardInvitations(invitationId: Int) = flow {
        val isSuccess = remoteDataSource.forwardInvitation(invitationId)
        emit(isSuccess)
    }.flowOn(Dispatchers.IO)

    fun getInvitations(): Flow<List<Invitation>>
            = flow {
        val invitations = remoteDataSource.getInvitations()
        setInvitationStatuses(invitations)
        emit(invitations)
    }.flowOn(Dispatchers.IO)

    val userAccountInfo: UserSettings
        get() = localFileDataSource.getSettings()

    fun getStoredItems(): List<UserAccountMenuOption> = localFileDataSource.getUserAccountMenu()

    /**
     * Returns hasActiveSession from Preferences as its result.
     */
    fun isOfflineMode() = localFileDataSource.hasActiveSession()

    /**
     * Requires both the offline flag and needSync.
     */
    fun canSendInvitations() = localFileDataSource.isOffline() && needSync()

    fun sendInvitations(emails: List<String>) = flow {
        val invitations = remoteDataSource.sendInvitations(emails)
        setInvitationStatuses(invitations)
        emit(invitations)
    }.flowOn(Dispatchers.IO)

}
