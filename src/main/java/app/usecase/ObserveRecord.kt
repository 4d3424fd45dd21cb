/*
 * Returns repository.observeRecord's Flow for one id; an emitted Record may be null.
 */
package app.usecase

import app.config.repository.ReaderRepository
import kotlinx.coroutines.flow.Flow
import velvitro.reader.domain.Record

class ObserveRecord(private val repository: ReaderRepository) {
    operator fun invoke(id: String): Flow<Record?> = repository.observeRecord(id)
}
