/*
 * Returns whatever the user account repository's isOfflineMode call reports, as a synchronous
 * Boolean.
 */
package app.usecase.session

import app.config.repository.UserAccountRepository

class IsPremiumUser(private val repository: UserAccountRepository) {
    fun execute(): Boolean = repository.isOfflineMode()
}
