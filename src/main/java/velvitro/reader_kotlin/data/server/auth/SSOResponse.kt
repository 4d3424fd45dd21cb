/*
 * Gson target for a JSON reply carrying a type and a url.
 */
package velvitro.reader_kotlin.data.server.auth

import com.google.gson.annotations.SerializedName

data class SSOResponse(

    @SerializedName("type")
    var type: String?,

    @SerializedName("url")
    var url: String?
)
