/*
 * Wraps one page of user lists with its paging counts; only items is non-nullable, and each entry
 * decodes into a UserListResponse.
 */
package velvitro.reader_kotlin.data.server.userlist

import com.google.gson.annotations.SerializedName

data class GetUserListResponse(
    @SerializedName("numPages")
    val numPages: Int?,
    @SerializedName("itemsTotal")
    val itemsTotal: Int?,
    @SerializedName("itemsPerPage")
    val itemsPerPage: Int?,
    @SerializedName("page")
    val page: Int?,
    @SerializedName("items")
    val items: List<UserListResponse>)
