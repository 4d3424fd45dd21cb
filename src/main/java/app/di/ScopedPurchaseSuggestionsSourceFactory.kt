/*
 * Creates a PurchaseSuggestionsSource over the ReaderRepository resolved by default from the given
 * scope, ignoring params.
 */
package app.di

import app.config.repository.ReaderRepository
import app.core.usecase.purchaseSuggestions.PurchaseSuggestionsSource
import org.koin.core.scope.Scope

internal class ScopedPurchaseSuggestionsSourceFactory private constructor() : Function2<Scope, org.koin.core.parameter.ParametersHolder, PurchaseSuggestionsSource> {
    /**
     * If the scope has no ReaderRepository definition, Koin throws and no source is created.
     */
    override fun invoke(
        scope: Scope,
        params: org.koin.core.parameter.ParametersHolder
    ): PurchaseSuggestionsSource = PurchaseSuggestionsSource(
        scope.get(ReaderRepository::class, null, null)
    )

    companion object {
        val instance = ScopedPurchaseSuggestionsSourceFactory()
    }
}
