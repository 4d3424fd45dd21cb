/*
 * Calls the config client repository's updateClientLibrary for one client ID and returns its
 * Boolean flow unchanged.
 */
package app.usecase.client

import app.config.repository.ConfigClientRepository
import kotlinx.coroutines.flow.Flow

class UpdateClientLibraries(private val repository: ConfigClientRepository) {
    fun execute(clientID: String): Flow<Boolean> {
        return repository.updateClientLibrary(clientID)
    }
}
