package velvitro.reader_kotlin.data.server.holds

import com.google.gson.annotations.SerializedName

/**
 * A record as listed in the patron's holds and in search results.
 */
data class RecordResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("author") val author: String? = null,
    @SerializedName("coverURL") val coverUrl: String? = null,
    @SerializedName("from") val from: String? = null,
    @SerializedName("position") val position: Int = 0,
    @SerializedName("date") val date: Long = 0L
)
