/*
 * Gson model of a user picture response with nullable color, pictureUrl and content strings, each
 * null when its key is absent.
 */
package velvitro.reader_kotlin.data.server.userpicture

import com.google.gson.annotations.SerializedName

data class GetUserPictureResponse(
    @SerializedName("color") val color:String? = null,
    @SerializedName("pictureUrl") val pictureUrl:String? = null,
    @SerializedName("content") val content:String? = null
)
