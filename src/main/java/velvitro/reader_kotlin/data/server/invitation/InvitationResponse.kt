package velvitro.reader_kotlin.data.server.invitation

import com.google.gson.annotations.SerializedName

/**
 * A guest invitation; a sendCount above 0 means the guest has accepted it.
 */
data class InvitationResponse(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("email") val email: String? = null,
    @SerializedName("sendCount") val sendCount: Int = 0
)
