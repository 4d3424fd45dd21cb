/*
 * Holds one badge as shown on screen: its texts, icon URL, times won, progress toward a goal and
 * type. Equality, hash and text form cover every field, including the private id.
 */
package app.gamification.model

import velvitro.reader.domain.gamification.Badge

class BadgeUi(
        // UI properties
        private val id: Int,
        val title: String,
        val description: String,
        val iconUrl: String,
        val timesWon: Int,
        val progress: Int,
        val goal: Int,
        val type: Badge.BadgeType
) {
    /**
     * Since id counts, two badges with the same visible texts and numbers but different ids are
     * not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BadgeUi) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (iconUrl != other.iconUrl) return false
        if (timesWon != other.timesWon) return false
        if (progress != other.progress) return false
        if (goal != other.goal) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from id, then for each field in turn multiplies by 31 and adds that field's hash;
        // Int overflow just wraps.
        var result = id
        result = 31 * result + title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + iconUrl.hashCode()
        result = 31 * result + timesWon
        result = 31 * result + progress
        result = 31 * result + goal
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "BadgeUi(id=$id, title=$title, description=$description, iconUrl=$iconUrl, timesWon=$timesWon, progress=$progress, goal=$goal, type=$type)"
    }
}
