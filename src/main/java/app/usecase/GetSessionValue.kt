package app.usecase

import app.config.repository.ReaderRepository

/**
 * Returns a non-null session string, so the repository has to supply one even with no session.
 */
class GetSessionValue(private val repository: ReaderRepository) {
    operator fun invoke(): String = repository.getSessionValue()

    /** The day ("yyyy/MM/dd") the in-app update was last checked; empty before the first check. */
    fun getLastUpdateDate(): String = repository.getLastUpdateDate()
}
