/*
 * Gson model of the top bar: a show flag that defaults to false, plus optional left, center and
 * right texts.
 */
package velvitro.reader_kotlin.data.server.parameters

import com.google.gson.annotations.SerializedName

data class TopBarResponse(
    @SerializedName("show") val show: Boolean = false,
    @SerializedName("leftText") val leftText: String? = null,
    @SerializedName("centerText") val centerText: String? = null,
    @SerializedName("rightText") val rightText: String? = null
)
