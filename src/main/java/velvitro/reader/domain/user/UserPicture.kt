package velvitro.reader.domain.user

/**
 * A user's picture: its url and the background colour shown behind it.
 */
data class UserPicture(
    val userId: String,
    val url: String,
    val color: String
)
