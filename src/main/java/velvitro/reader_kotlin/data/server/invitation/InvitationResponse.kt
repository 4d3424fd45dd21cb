package velvitro.reader_kotlin.data.server.invitation

import com.google.gson.annotations.SerializedName

/**
 * A guest invitation; sendCount is how many times it was accepted/sent, 0 for none.
 */
data class InvitationResponse(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("email") val email: String? = null,
    @SerializedName("sendCount") val sendCount: Int = 0
)
