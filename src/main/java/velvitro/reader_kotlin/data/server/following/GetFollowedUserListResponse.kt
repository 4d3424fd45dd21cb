package velvitro.reader_kotlin.data.server.following

import com.google.gson.annotations.SerializedName

/**
 * One page of the user lists the patron follows.
 */
data class GetFollowedUserListResponse(
    @SerializedName("items") val items: List<FollowedUserListResponse> = emptyList()
)
