/*
 * Maps an invitation response to an Invitation; a missing email becomes "".
 */
package app.data.remote.invitation

import velvitro.reader.domain.account.Invitation
import velvitro.reader_kotlin.data.server.invitation.InvitationResponse

fun InvitationResponse.toInvitation() = Invitation(id, email ?: "", sendCount)
