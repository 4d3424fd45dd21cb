package velvitro.reader_kotlin.data.server.invitation

import com.google.gson.annotations.SerializedName

/**
 * Why one address got no invitation (e.g. "EMAIL_DUPLICATE").
 */
data class InvitationErrorResponse(
    @SerializedName("email") val email: String? = null,
    @SerializedName("code") val code: String? = null
)
