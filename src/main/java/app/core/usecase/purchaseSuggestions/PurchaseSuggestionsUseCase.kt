/*
 * Passes the suggestion id to the repository's delete call and returns the repository's Flow
 * unchanged.
 */
package app.core.usecase.purchaseSuggestions

import app.config.repository.ReaderRepository
import kotlinx.coroutines.flow.Flow
import velvitro.reader.domain.PurchaseSuggestion

/** Withdraws one of the user's purchase suggestions. */
class PurchaseSuggestionsUseCase(private val repository: ReaderRepository) {
    fun delete(id: Int): Flow<PurchaseSuggestion> = repository.deletePurchaseSuggestion(id)
}
