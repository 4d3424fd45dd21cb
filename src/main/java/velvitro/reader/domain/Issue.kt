package velvitro.reader.domain

/**
 * One issue of a periodical record, by its issue date.
 */
data class Issue(
    val recordId: String,
    val issueDate: String,
    val title: String,
    val coverUrl: String
)
