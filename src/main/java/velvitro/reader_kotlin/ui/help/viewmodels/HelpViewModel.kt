package velvitro.reader_kotlin.ui.help.viewmodels

import app.usecase.GetReaderConfig
import kotlinx.coroutines.CoroutineDispatcher
import velvitro.reader_kotlin.ui.commons.viewmodel.ScopedViewModel

/**
 * The help screen is not in this tree: the view model holds what HelpViewModelProvider hands it.
 */
class HelpViewModel(
    uiDispatcher: CoroutineDispatcher,
    private val getReaderConfig: GetReaderConfig
) : ScopedViewModel(uiDispatcher)
