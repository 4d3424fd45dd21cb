package app.di

import app.config.repository.ReaderRepository
import app.core.usecase.purchaseSuggestions.PurchaseSuggestionsSource
import l.c.c.l.a

/**
 * Builds PurchaseSuggestionsSource from the scope's ReaderRepository;
 * PurchaseSuggestionsViewModelFactory resolves the PurchaseSuggestionsSource type this produces.
 */
internal class ScopedPurchaseSuggestionsSourceFactory private constructor() : Function2<a, l.c.c.i.a, PurchaseSuggestionsSource> {
    override fun invoke(
        scope: a,
        params: l.c.c.i.a
    ): PurchaseSuggestionsSource = PurchaseSuggestionsSource(
        scope.g(ReaderRepository::class, null, null)
    )

    companion object {
        val instance = ScopedPurchaseSuggestionsSourceFactory()
    }
}
