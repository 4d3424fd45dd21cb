/*
 * Works like ObserveRecord but also passes a from value; the repository's Flow may emit a null
 * Record.
 */
package app.usecase

import app.config.repository.ReaderRepository
import kotlinx.coroutines.flow.Flow
import velvitro.reader.domain.Record

class ObserveRecordFrom(private val repository: ReaderRepository) {
    operator fun invoke(recordId: String, from: String): Flow<Record?> = repository.observeRecordFrom(recordId, from)
}
