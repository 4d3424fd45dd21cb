/*
 * Maps library kinds to display strings, which toString returns, and parses those strings back
 * without regard to case.
 */
package velvitro.reader.domain.config

enum class LibraryType(private val status: String) {
    CORPORATE("Corporate"),
    LIBRARY("Library"),
    ACADEMIC("Academic"),
    SCHOOL("School"),
    DEFAULT("Default");

    fun isLearning(): Boolean {
        return when (this) {
            SCHOOL, CORPORATE, ACADEMIC -> true
            else -> false
        }
    }

    companion object {
        fun fromValue(status: String?): LibraryType {
            // Matches against toString, so "school" or "SCHOOL" give SCHOOL, while null or an
            // unknown value such as "Public" gives DEFAULT.
            return values().firstOrNull { it.toString().equals(status, ignoreCase = true) }
                ?: DEFAULT
        }
    }

    override fun toString(): String {
        return status
    }
}
