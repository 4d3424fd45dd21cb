/*
 * Describes one entry of a user list as decoded by Gson; id, listId, recordId and title are
 * non-nullable, while the cover, date, resource types and format may be absent.
 */
package velvitro.reader_kotlin.data.server.userlist

import com.google.gson.annotations.SerializedName

data class UserListItemResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("listId")
    val listId: Int,
    @SerializedName("recordId")
    val recordId: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("coverUrl")
    val coverUrl: String?,
    @SerializedName("creationDate")
    val creationDate: Long?,
    @SerializedName("resourceTypes")
    val resourceTypes: List<String>?,
    @SerializedName("specialFormat")
    val specialFormat: String?
)
