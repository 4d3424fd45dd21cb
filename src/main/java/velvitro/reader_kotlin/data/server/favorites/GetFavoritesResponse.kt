package velvitro.reader_kotlin.data.server.favorites

import com.google.gson.annotations.SerializedName

/**
 * One page of favorites and the patron's total.
 */
data class GetFavoritesResponse(
    @SerializedName("items") val items: List<FavoriteResponse>? = null,
    @SerializedName("itemsTotal") val itemsTotal: Int = 0
)
