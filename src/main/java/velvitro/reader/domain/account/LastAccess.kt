package velvitro.reader.domain.account

/**
 * Time of the last access, in epoch milliseconds, and whether it is shown.
 */
data class LastAccess(
    val millis: Long,
    val isOnline: Boolean
)
