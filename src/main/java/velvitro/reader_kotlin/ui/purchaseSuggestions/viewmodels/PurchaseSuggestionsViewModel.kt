package velvitro.reader_kotlin.ui.purchaseSuggestions.viewmodels

import app.core.usecase.purchaseSuggestions.PurchaseSuggestionsSource
import app.core.usecase.purchaseSuggestions.PurchaseSuggestionsUseCase
import app.usecase.GetLocalUserId
import app.usecase.GetReaderConfig
import kotlinx.coroutines.CoroutineDispatcher
import velvitro.reader_kotlin.ui.commons.viewmodel.ScopedViewModel

/**
 * The purchase suggestions screen is not in this tree: the view model holds what PurchaseSuggestionsViewModelFactory hands it.
 */
class PurchaseSuggestionsViewModel(
    uiDispatcher: CoroutineDispatcher,
    private val purchaseSuggestionsSource: PurchaseSuggestionsSource,
    private val getLocalUserId: GetLocalUserId,
    private val purchaseSuggestionsUseCase: PurchaseSuggestionsUseCase,
    private val getReaderConfig: GetReaderConfig
) : ScopedViewModel(uiDispatcher)
