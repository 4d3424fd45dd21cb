/*
 * Describes one user list decoded by Gson, nesting its entries as UserListItemResponse; only id,
 * userId and name are non-nullable.
 */
package velvitro.reader_kotlin.data.server.userlist

import com.google.gson.annotations.SerializedName

/**
 * The followed property is filled from the JSON key followedByActiveUser, the one key here that
 * differs from its property name.
 */
data class UserListResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("userId")
    val userId: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("description")
    val description: String?,
    @SerializedName("privateList")
    val privateList: Boolean?,
    @SerializedName("visits")
    val visits: Int?,
    @SerializedName("creationDate")
    val creationDate: Long?,
    @SerializedName("items")
    val items: List<UserListItemResponse>?,
    @SerializedName("selectedCoverIdx")
    val selectedCoverIdx: Int?,
    @SerializedName("followers")
    val followers: Int?,
    @SerializedName("followedByActiveUser")
    val followed: Boolean?
)
