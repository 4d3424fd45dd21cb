package velvitro.reader_kotlin.data.server.following

import com.google.gson.annotations.SerializedName

/**
 * A followed author and the date the patron followed it.
 */
data class FollowedAuthorResponse(
    @SerializedName("author") val author: AuthorResponse,
    @SerializedName("followDate") val followDate: Long = 0L
)
