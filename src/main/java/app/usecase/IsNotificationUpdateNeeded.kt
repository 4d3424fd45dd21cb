package app.usecase

import app.config.repository.ReaderRepository

/**
 * Compares the given update string against stored state, inside the repository.
 */
class IsNotificationUpdateNeeded(private val repository: ReaderRepository) {
    operator fun invoke(lastNotificationUpdateApp: String): Boolean = repository.isNotificationUpdateNeeded(lastNotificationUpdateApp)
}
