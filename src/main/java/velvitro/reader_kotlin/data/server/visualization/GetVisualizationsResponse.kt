package velvitro.reader_kotlin.data.server.visualization

import com.google.gson.annotations.SerializedName

/**
 * One page of the visualization history.
 */
data class GetVisualizationsResponse(
    @SerializedName("items") val items: List<VisualizationResponse> = emptyList()
)
