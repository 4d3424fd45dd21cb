/*
 * Gson model for the "message" and "link" strings, both nullable and empty by default.
 */
package velvitro.reader_kotlin.data.server.parameters

import com.google.gson.annotations.SerializedName

data class AppNoSignUpInfoResponse(
    @SerializedName("message") val messageString: String? = "",
    @SerializedName("link") val linkString: String? = ""
)
