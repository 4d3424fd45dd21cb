package app.core.usecase.login

import app.config.repository.ConfigClientRepository
import kotlinx.coroutines.flow.Flow

/** Logs in again with a one-time key and keeps the new login; false when that fails. */
class LoginOtkUpdater(private val repository: ConfigClientRepository) {
    /**
     * The repository's flow is returned as is. false in it means the login failed.
     */
    fun execute(): Flow<Boolean> = repository.updateUserValuesWithLogin()
}
