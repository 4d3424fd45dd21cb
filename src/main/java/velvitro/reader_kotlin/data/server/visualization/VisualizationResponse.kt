package velvitro.reader_kotlin.data.server.visualization

import com.google.gson.annotations.SerializedName

/**
 * One viewed resource of the patron's visualization history.
 */
data class VisualizationResponse(
    @SerializedName("recordId") val recordId: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("coverURL") val coverUrl: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("date") val date: Long = 0L
)
