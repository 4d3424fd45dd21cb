package velvitro.reader_kotlin.data.server.history

import com.google.gson.annotations.SerializedName

/**
 * One entry of the patron's checkout history.
 */
data class HistoryResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("recordId") val recordId: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("coverURL") val coverUrl: String? = null,
    @SerializedName("checkoutDate") val checkoutDate: Long = 0L
)
