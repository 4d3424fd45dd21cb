/*
 * Returns the repository's Flow of the client library, which may emit null, so collectors must
 * handle that case.
 */
package app.usecase

import app.config.repository.ReaderRepository
import kotlinx.coroutines.flow.Flow
import velvitro.reader.domain.ClientLibrary

class ObserveClientLibrary(private val repository: ReaderRepository) {
    operator fun invoke(): Flow<ClientLibrary?> = repository.observeClientLibrary()
}
