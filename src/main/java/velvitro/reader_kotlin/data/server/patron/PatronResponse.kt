package velvitro.reader_kotlin.data.server.patron

import com.google.gson.annotations.SerializedName

/**
 * The patron's info as the server returns it; the flags are the ones the app changes.
 */
data class PatronResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("locale") val locale: String? = null,
    @SerializedName("termsAccepted") var termsAccepted: Boolean = false,
    @SerializedName("autoAcceptHolds") val autoAcceptHolds: Boolean = false,
    @SerializedName("showRecommendations") val showRecommendations: Boolean = false
)
