package velvitro.reader.userData.network.model

import com.google.gson.annotations.SerializedName

/** Body of the request that sends guest invitations: one per email address. */
data class InvitationRequest(
    @SerializedName("emails") val emails: List<String>
)
