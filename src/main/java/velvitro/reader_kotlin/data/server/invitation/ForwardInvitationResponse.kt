package velvitro.reader_kotlin.data.server.invitation

import com.google.gson.annotations.SerializedName

/**
 * How many invitations were forwarded.
 */
data class ForwardInvitationResponse(
    @SerializedName("count") val count: Int = 0
)
