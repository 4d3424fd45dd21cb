package app.usecase

import app.config.repository.ReaderRepository

/**
 * Compares the given update string against stored state, inside the repository.
 */
class IsNotificationUpdateNeeded(private val repository: ReaderRepository) {
    operator fun invoke(lastNotificationUpdateApp: String): Boolean = repository.isNotificationUpdateNeeded(lastNotificationUpdateApp)

    /** Records the day ("yyyy/MM/dd") of an in-app update check. */
    fun setLastUpdateDate(date: String) = repository.setLastUpdateDate(date)
}
