/*
 * Holds one badge category for display: its domain category type and the badges in it. Two
 * instances are equal when both the type and the badge list match, with the lists compared element
 * by element through BadgeUi.equals.
 */
package app.gamification.model

import velvitro.reader.domain.gamification.BadgeCategory

class BadgeCategoryUi(
        // UI properties
        val type: BadgeCategory.Category,
        val badges: List<BadgeUi>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BadgeCategoryUi) return false

        if (type != other.type) return false
        if (badges != other.badges) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + badges.hashCode()
        return result
    }

    override fun toString(): String {
        return "BadgeCategoryUi(type=$type, badges=$badges)"
    }
}
