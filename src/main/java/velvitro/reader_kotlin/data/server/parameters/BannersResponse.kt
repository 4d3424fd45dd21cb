/*
 * Gson model of one banner entry. When their keys are absent, id, title and content default to
 * empty strings and hostId and ordering default to 0, while url, image and align default to null.
 */
package velvitro.reader_kotlin.data.server.parameters

import com.google.gson.annotations.SerializedName

data class BannersResponse(
    @SerializedName("id") val id: String? = "",
    @SerializedName("hostId") val hostId: Int? = 0,
    @SerializedName("ordering") val ordering: Int? = 0,
    @SerializedName("title") val title: String? = "",
    @SerializedName("content") val content: String? = "",
    @SerializedName("url") val url: String? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("align") val align: String? = null
)
