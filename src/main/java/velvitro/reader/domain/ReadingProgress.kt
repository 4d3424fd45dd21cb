package velvitro.reader.domain

/**
 * A reading reminder: its title, the time of day ("HH:mm") and the recurrence, days joined by ":"
 * (empty when it never repeats).
 */
data class ReadingProgress(
    val id: Int,
    val title: String,
    val time: String,
    val recurrence: String
)
