/*
 * Forwards the sync on/off flag to the reader repository and returns its Boolean flow unchanged.
 */
package app.usecase

import app.config.repository.ReaderRepository
import kotlinx.coroutines.flow.Flow

class SetSyncEnabled(private val repository: ReaderRepository) {
    fun execute(enabled: Boolean): Flow<Boolean> {
        return repository.setSyncEnabled(enabled)
    }
}
