package velvitro.reader_kotlin.data.server.invitation

import com.google.gson.annotations.SerializedName

/**
 * Reply to sending invitations: those made and the errors of the others.
 */
class SendInvitationsResponse(
    @SerializedName("invitations") private val invitations: List<InvitationResponse>? = null,
    @SerializedName("errors") private val errors: List<InvitationErrorResponse>? = null
) {
    /**
     * Null, not an empty list, when the reply has no invitations key.
     */
    fun getInvitations(): List<InvitationResponse>? = invitations

    /**
     * Null when the reply has no errors key.
     */
    fun getErrors(): List<InvitationErrorResponse>? = errors
}
