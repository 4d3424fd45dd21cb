/*
 * Gson model of one registration option. The library and name keys map to properties ending in
 * String, and the fields list and multipleId are nullable.
 */
package velvitro.reader_kotlin.data.server.parameters

import com.google.gson.annotations.SerializedName

data class RegisterOptionsResponse(
    @SerializedName("library") val libraryString: String = "",
    @SerializedName("name") val nameString: String = "",
    @SerializedName("fields") val fields: List<FieldsResponse>? = null,
    @SerializedName("multipleId") val multipleId: String? = null,
)
