package velvitro.reader.domain

/**
 * A checkout just made: the record, the library it came from and its end date.
 */
data class Loan(
    val id: String,
    val recordId: String,
    val from: String,
    val issueDate: String,
    val endDate: Long,
    val downloadUrl: String
)
