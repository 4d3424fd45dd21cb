/*
 * Holds one position and score out of a total user count.
 */
package velvitro.reader.domain.gamification

data class Resume(
    val position: Int,
    val score: Int,
    val totalUsers: Int
)
