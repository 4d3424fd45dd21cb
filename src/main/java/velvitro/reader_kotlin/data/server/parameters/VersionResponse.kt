/*
 * Keeps version and build as strings, each defaulting to empty when its key is missing.
 */
package velvitro.reader_kotlin.data.server.parameters

import com.google.gson.annotations.SerializedName

data class VersionResponse(
    @SerializedName("version") val versionString: String? = "",
    @SerializedName("build") val buildString: String? = ""
)
