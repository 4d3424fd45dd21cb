package velvitro.reader_kotlin.data.server.records

import com.google.gson.annotations.SerializedName

/**
 * A catalogue record with the details the book information screen shows.
 */
data class RecordDetailResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("author") val author: String? = null,
    @SerializedName("publisher") val publisher: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("coverURL") val coverUrl: String? = null
)
