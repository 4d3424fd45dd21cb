/*
 * Immutable badge record with display text, icon link, times won, progress against a goal, and a
 * recurrence type.
 */
package velvitro.reader.domain.gamification

data class Badge(
    val id: Int,
    val category: Int,
    val title: String,
    val description: String,
    val iconUrl: String,
    val timesWon: Int,
    val progress: Int,
    val goal: Int,
    val type: BadgeType
) {
    enum class BadgeType {
        RECURRENT, UNIQUE;
    }
}
