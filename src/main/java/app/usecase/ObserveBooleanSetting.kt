/*
 * Hands the Boolean argument to repository.observeBooleanSetting and returns the resulting
 * Flow<Boolean>.
 */
package app.usecase

import app.config.repository.ReaderRepository
import kotlinx.coroutines.flow.Flow

class ObserveBooleanSetting(private val repository: ReaderRepository) {
    operator fun invoke(value: Boolean): Flow<Boolean> = repository.observeBooleanSetting(value)
}
