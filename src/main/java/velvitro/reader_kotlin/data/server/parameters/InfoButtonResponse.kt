/*
 * Gson model of an info button. The JSON key orden maps to orden and host_id maps to hostId, while
 * textButton and link default to empty strings.
 */
package velvitro.reader_kotlin.data.server.parameters

import com.google.gson.annotations.SerializedName

data class InfoButtonResponse(
    @SerializedName("id") val id: Int? = 0,
    @SerializedName("host_id") val hostId: Int? = 0,
    @SerializedName("orden") val orden: Int? = 0,
    @SerializedName("textButton") val textButton: String = "",
    @SerializedName("textContent") val textContent: String? = null,
    @SerializedName("link") val link: String = ""
)
