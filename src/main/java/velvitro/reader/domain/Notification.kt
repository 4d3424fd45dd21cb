package velvitro.reader.domain

/**
 * A notification to be marked read, by the id the server gave it.
 */
data class Notification(
    val idInternalInBatch: String,
    val read: Boolean
)
