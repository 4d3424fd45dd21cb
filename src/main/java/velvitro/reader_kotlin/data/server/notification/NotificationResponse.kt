package velvitro.reader_kotlin.data.server.notification

import com.google.gson.annotations.SerializedName

/**
 * One notification of the patron.
 */
data class NotificationResponse(
    @SerializedName("idInternalInBatch") val idInternalInBatch: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("date") val date: Long = 0L,
    @SerializedName("read") val read: Boolean = false
)
