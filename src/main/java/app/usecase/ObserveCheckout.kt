/*
 * Returns repository.observeCheckout's Flow for one checkout id; an emitted Download may be null.
 */
package app.usecase

import app.config.repository.ReaderRepository
import kotlinx.coroutines.flow.Flow
import velvitro.reader.domain.Download

class ObserveCheckout(private val repository: ReaderRepository) {
    operator fun invoke(checkoutId: String): Flow<Download?> = repository.observeCheckout(checkoutId)
}
