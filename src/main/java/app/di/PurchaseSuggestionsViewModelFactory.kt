package app.di

import app.usecase.GetLastUpdate
import app.usecase.GetReaderConfig
import app.core.usecase.purchaseSuggestions.PurchaseSuggestionsUseCase
import app.core.usecase.purchaseSuggestions.PurchaseSuggestionsSource
import velvitro.reader_kotlin.ui.purchaseSuggestions.viewmodels.PurchaseSuggestionsViewModel
import kotlinx.coroutines.e0
import l.c.c.l.a

/**
 * Resolves the source, two use cases and the config in the order PurchaseSuggestionsViewModel's
 * constructor takes them; each type needs a binding in the scope.
 */
internal class PurchaseSuggestionsViewModelFactory private constructor() : Function2<a, l.c.c.i.a, PurchaseSuggestionsViewModel> {
    override fun invoke(
        scope: a,
        params: l.c.c.i.a
    ): PurchaseSuggestionsViewModel = PurchaseSuggestionsViewModel(
        scope.g(e0::class, null, null),
        scope.g(PurchaseSuggestionsSource::class, null, null),
        scope.g(GetLastUpdate::class, null, null),
        scope.g(PurchaseSuggestionsUseCase::class, null, null),
        scope.g(GetReaderConfig::class, null, null)
    )

    companion object {
        // Stateless, so one shared instance serves every resolution.
        val instance = PurchaseSuggestionsViewModelFactory()
    }
}
