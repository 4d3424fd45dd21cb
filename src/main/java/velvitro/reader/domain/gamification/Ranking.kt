/*
 * Immutable leaderboard with a client code, total user count and ranked entries.
 */
package velvitro.reader.domain.gamification

data class Ranking(
    val clientCode: String,
    val totalUsers: Int,
    val items: List<RankingItem>
)
