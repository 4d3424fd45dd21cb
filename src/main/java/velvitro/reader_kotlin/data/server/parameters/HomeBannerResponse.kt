/*
 * Gson model of a home banner: a show flag that defaults to false, plus optional image and target
 * URLs.
 */
package velvitro.reader_kotlin.data.server.parameters

import com.google.gson.annotations.SerializedName

data class HomeBannerResponse(
    @SerializedName("show") val show: Boolean = false,
    @SerializedName("imageUrl") val imageUrl: String? = null,
    @SerializedName("targetUrl") val targetUrl: String? = null
)
