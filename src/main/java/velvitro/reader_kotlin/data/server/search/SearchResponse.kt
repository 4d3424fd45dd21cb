package velvitro.reader_kotlin.data.server.search

import com.google.gson.annotations.SerializedName
import velvitro.reader_kotlin.data.server.holds.RecordResponse

/**
 * One page of a catalogue search.
 */
data class SearchResponse(
    @SerializedName("page") val page: Int = 0,
    @SerializedName("numPages") val numPages: Int = 0,
    @SerializedName("itemsTotal") val itemsTotal: Int = 0,
    @SerializedName("items") val items: List<RecordResponse>? = null
)
