/*
 * Builds a PurchaseSuggestionsViewModel from five default bindings in the given Koin scope, passed
 * by position in constructor order. Params is ignored and no parameters reach the lookups.
 */
package app.di

import app.usecase.GetLocalUserId
import app.usecase.GetReaderConfig
import app.core.usecase.purchaseSuggestions.PurchaseSuggestionsUseCase
import app.core.usecase.purchaseSuggestions.PurchaseSuggestionsSource
import velvitro.reader_kotlin.ui.purchaseSuggestions.viewmodels.PurchaseSuggestionsViewModel
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.scope.Scope

internal class PurchaseSuggestionsViewModelFactory private constructor() : Function2<Scope, org.koin.core.parameter.ParametersHolder, PurchaseSuggestionsViewModel> {
    /**
     * Arguments are positional, so the get calls must stay in the constructor's order: dispatcher,
     * suggestions source, local user id, suggestions use case, reader config.
     */
    override fun invoke(
        scope: Scope,
        params: org.koin.core.parameter.ParametersHolder
    ): PurchaseSuggestionsViewModel = PurchaseSuggestionsViewModel(
        scope.get(CoroutineDispatcher::class, null, null),
        scope.get(PurchaseSuggestionsSource::class, null, null),
        scope.get(GetLocalUserId::class, null, null),
        scope.get(PurchaseSuggestionsUseCase::class, null, null),
        scope.get(GetReaderConfig::class, null, null)
    )

    companion object {
        val instance = PurchaseSuggestionsViewModelFactory()
    }
}
