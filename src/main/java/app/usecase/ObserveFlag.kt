/*
 * Hands the Boolean argument to repository.observeFlag and returns the resulting Flow<Boolean>.
 */
package app.usecase

import app.config.repository.ReaderRepository
import kotlinx.coroutines.flow.Flow

class ObserveFlag(private val repository: ReaderRepository) {
    operator fun invoke(value: Boolean): Flow<Boolean> = repository.observeFlag(value)
}
