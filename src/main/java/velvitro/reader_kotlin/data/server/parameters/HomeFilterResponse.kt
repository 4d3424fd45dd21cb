/*
 * Gson model of a home filter whose name, label and type default to empty strings, with a nullable
 * list of first-level options.
 */
package velvitro.reader_kotlin.data.server.parameters

import com.google.gson.annotations.SerializedName

data class HomeFilterResponse(
        @SerializedName("name") val name: String = "",
        @SerializedName("label") val label: String = "",
        @SerializedName("firstLevel") val firstLevel: List<FirstLevelResponse>? = null,
        @SerializedName("type") val type: String = "",
)
