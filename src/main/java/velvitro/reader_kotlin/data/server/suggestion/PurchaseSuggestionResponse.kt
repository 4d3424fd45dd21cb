package velvitro.reader_kotlin.data.server.suggestion

import com.google.gson.annotations.SerializedName

/**
 * A purchase suggestion; status is the name of a PurchaseStatus.
 */
data class PurchaseSuggestionResponse(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("title") val title: String? = null,
    @SerializedName("author") val author: String? = null,
    @SerializedName("date") val date: Long = 0L,
    @SerializedName("status") val status: String? = null
)
