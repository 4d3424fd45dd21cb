package velvitro.reader.domain.u

import velvitro.reader.domain.user.UserPicture

/**
 * Holds a UserPicture object rather than a URL string.
 */
data class RankingItem(
    val position: Int,
    val userId: String,
    val userName: String,
    val userPicture: UserPicture,
    val score: Int
)
