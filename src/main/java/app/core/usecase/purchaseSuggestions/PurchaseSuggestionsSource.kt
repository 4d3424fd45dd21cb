package app.core.usecase.purchaseSuggestions

import app.config.repository.ReaderRepository
import kotlinx.coroutines.flow.Flow
import velvitro.reader.domain.PurchaseSuggestion

/** The user's purchase suggestions from the server (also kept on the device). */
class PurchaseSuggestionsSource(private val repository: ReaderRepository) {
    /**
     * The repository's flow is returned as is; keeping the suggestions on the device is the
     * repository's work.
     */
    fun execute(): Flow<List<PurchaseSuggestion>> = repository.getPurchaseSuggestions()
}
