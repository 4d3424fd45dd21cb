package app.usecase.client

import app.config.repository.ConfigClientRepository
import kotlinx.coroutines.m2.b

/**
 * Delegates to the repository's updateClientLibrary with the client ID.
 */
class IsClientRegistered(private val repository: ConfigClientRepository) {
    fun execute(clientID: String): b<Boolean> {
        return repository.updateClientLibrary(clientID)
    }
}
