package velvitro.reader.domain

/**
 * Whether a record can be borrowed now, with its copies and holds.
 */
data class Availability(
    val recordId: String,
    val available: Boolean,
    val availableCopies: Int,
    val totalCopies: Int,
    val holds: Int
)
