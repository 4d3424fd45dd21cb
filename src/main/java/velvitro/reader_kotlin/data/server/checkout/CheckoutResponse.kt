package velvitro.reader_kotlin.data.server.checkout

import com.google.gson.annotations.SerializedName

/**
 * The checkout the server made for a record.
 */
data class CheckoutResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("recordId") val recordId: String? = null,
    @SerializedName("from") val from: String? = null,
    @SerializedName("issueDate") val issueDate: String? = null,
    @SerializedName("endDate") val endDate: Long = 0L,
    @SerializedName("downloadUrl") val downloadUrl: String? = null
)
