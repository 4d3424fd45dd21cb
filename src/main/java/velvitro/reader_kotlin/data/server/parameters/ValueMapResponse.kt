/*
 * Groups a list of value-label pairs under their parent's id, both optional and null by default.
 */
package velvitro.reader_kotlin.data.server.parameters

import com.google.gson.annotations.SerializedName

data class ValueMapResponse(
    @SerializedName("parentId") val parentId: Int? = null,
    @SerializedName("values") val values: List<ValueResponse>? = null
)
