package velvitro.reader_kotlin.data.server.holds

import com.google.gson.annotations.SerializedName

/**
 * The hold just placed on a record: its queue position and start time.
 */
data class HoldResponse(
    @SerializedName("recordId") val recordId: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("from") val from: String? = null,
    @SerializedName("holdQueuePosition") val holdQueuePosition: Int = 0,
    @SerializedName("startTime") val startTime: Long = 0L
)
