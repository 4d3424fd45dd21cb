/*
 * Recursive Gson model: each level holds a label, criteria and an optional nextLevel of the same
 * type, and a null nextLevel ends the chain.
 */
package velvitro.reader_kotlin.data.server.parameters

import com.google.gson.annotations.SerializedName

data class NextLevelResponse(
    @SerializedName("label") val labelString: String = "",
    @SerializedName("nextLevel") val nextLevel: NextLevelResponse? = null,
    @SerializedName("criteria") val criteria: List<String>? = null,
)
