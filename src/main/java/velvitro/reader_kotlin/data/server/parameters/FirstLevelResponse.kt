/*
 * Gson model of one labelled level, holding optional nextLevel entries and a list of criteria
 * strings.
 */
package velvitro.reader_kotlin.data.server.parameters

import com.google.gson.annotations.SerializedName

data class FirstLevelResponse (
    @SerializedName("label") val label: String? = "",
    @SerializedName("nextLevel") val nextLevel: List<NextLevelResponse>? = null,
    @SerializedName("criteria") val criteria: List<String>? = null
)
