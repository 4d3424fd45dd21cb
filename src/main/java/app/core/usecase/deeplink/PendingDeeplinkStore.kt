package app.core.usecase.deeplink

import app.config.repository.ReaderRepository

/** Keeps a deep link that arrived at the start until the app can open it. */
class PendingDeeplinkStore(private val repository: ReaderRepository) {
    /**
     * Hands the link string to the repository as it came.
     */
    fun save(data: String) = repository.savePendingDeeplink(data)
}
