/*
 * One entry of a user list, Serializable so a list's items can be written into a Parcel.
 */
package velvitro.reader.domain.userlist

data class UserListItem(
    val id: Int,
    val listId: Int,
    val recordId: String,
    val title: String,
    val coverUrl: String?,
    val creationDate: Long?,
    val resourceTypes: List<String>?,
    val specialFormat: String) : java.io.Serializable
