/*
 * Gson model that pairs a user list, parsed as UserListResponse from the "list" key, with the Long
 * value under "followDate".
 */
package velvitro.reader_kotlin.data.server.following

import com.google.gson.annotations.SerializedName
import velvitro.reader_kotlin.data.server.userlist.UserListResponse

data class FollowedUserListResponse(
    @SerializedName("list") val userList: UserListResponse,
    @SerializedName("followDate") val followDate: Long
)
