/*
 * Gson model of one login option. The JSON keys library, name and integration map to properties
 * ending in String, and fields is nullable.
 */
package velvitro.reader_kotlin.data.server.parameters

import com.google.gson.annotations.SerializedName

data class LoginOptionsResponse(
    @SerializedName("library") val libraryString: String = "",
    @SerializedName("name") val nameString: String = "",
    @SerializedName("integration") val integrationString: String = "",
    @SerializedName("fields") val fields: List<String>? = null,
)
