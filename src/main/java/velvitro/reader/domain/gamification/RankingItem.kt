/*
 * One leaderboard row pairing a user's identity and picture with position and score.
 */
package velvitro.reader.domain.gamification

import velvitro.reader.domain.user.UserPicture

data class RankingItem(
    val position: Int,
    val userId: String,
    val userName: String,
    val userPicture: UserPicture,
    val score: Int
)
