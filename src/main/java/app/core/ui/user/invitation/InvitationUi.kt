package app.core.ui.user.invitation

import velvitro.reader.domain.account.Invitation
import velvitro.reader.domain.account.InvitationStatus

/**
 * One row of the invitations screen: the invitation's id, email and status.
 */
class InvitationUi(private val id: Int, private val email: String?, private val status: InvitationStatus) {

    /**
     * The status is read once here and kept; later changes on the invitation are not seen.
     */
    constructor(invitation: Invitation) : this(invitation.id, invitation.email, invitation.getStatus())

    fun getId(): Int = id

    fun getEmail(): String? = email

    fun getStatus(): InvitationStatus = status
}
