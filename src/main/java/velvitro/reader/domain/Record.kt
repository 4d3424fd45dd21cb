package velvitro.reader.domain

/**
 * A catalogue record, as listed in holds and search results; from is the library that holds it and
 * position the patron's place in the hold queue (0 when not on hold).
 */
data class Record(
    val id: String,
    val title: String,
    val author: String,
    val coverUrl: String,
    val from: String,
    val position: Int,
    val date: Long
)
