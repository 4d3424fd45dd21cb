/*
 * Pairs a numeric value with its display label, both null when the key is missing.
 */
package velvitro.reader_kotlin.data.server.parameters

import com.google.gson.annotations.SerializedName

data class ValueResponse(
    @SerializedName("value") val value: Int? = null,
    @SerializedName("label") val label: String? = null
)
