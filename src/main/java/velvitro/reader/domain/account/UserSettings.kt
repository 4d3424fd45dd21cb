package velvitro.reader.domain.account

/**
 * The account header data: session, user name, device and last access.
 */
class UserSettings(
    val sessionId: String,
    private val userName: String,
    val deviceId: String,
    private val lastAccess: LastAccess
) {
    fun userName(): String = userName

    /**
     * This returns lastAccess; no separate login time is held.
     */
    fun lastLogin(): LastAccess = lastAccess
}
