/*
 * Gson model carrying a "dbValue" string and an optional list of strings under "menuOrder".
 */
package velvitro.reader_kotlin.data.server.parameters

import com.google.gson.annotations.SerializedName

data class CustomerTypeResponse(
        @SerializedName("dbValue") val dbValue: String? = "",
        @SerializedName("menuOrder") val menuOrder: List<String>? = null
)
