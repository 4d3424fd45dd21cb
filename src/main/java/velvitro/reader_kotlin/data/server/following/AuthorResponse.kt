/*
 * An author as the server sends it: its id and name, each possibly null.
 */
package velvitro.reader_kotlin.data.server.following

import com.google.gson.annotations.SerializedName

data class AuthorResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null
)
