package velvitro.reader.domain

/**
 * A notification of the patron's library: idInternalInBatch is the id sent back to mark it read or
 * to delete it.
 */
data class Book(
    val idInternalInBatch: String,
    val title: String,
    val message: String,
    val date: Long,
    val read: Boolean
)
