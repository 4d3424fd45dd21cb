/*
 * Forwards a record id, an optional checkout id and a from value to the repository, and returns a
 * Flow of nullable Checkout.
 */
package app.usecase

import app.config.repository.ReaderRepository
import kotlinx.coroutines.flow.Flow
import velvitro.reader.domain.Checkout

class ObserveCheckoutByRecord(private val repository: ReaderRepository) {
    operator fun invoke(recordId: String, checkoutId: String?, from: String): Flow<Checkout?> = repository.observeCheckoutByRecord(recordId, checkoutId, from)
}
