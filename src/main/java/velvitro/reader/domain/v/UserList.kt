package velvitro.reader.domain.v

/**
 * Items and owner are var, so a copy shares nothing but can drift from equals used earlier.
 */
data class UserList(
    val id: Int,
    val userId: String,
    val name: String,
    val description: String?,
    val privateList: Boolean,
    val visits: Int,
    val followers: Int?,
    val creationDate: Long?,
    var items: List<UserListItem>?,
    var owner: Boolean,
    val selectedCoverIdx: Int,
    val followed: Boolean
)
