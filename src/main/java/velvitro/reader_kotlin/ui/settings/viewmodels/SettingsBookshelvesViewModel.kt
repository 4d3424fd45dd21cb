package velvitro.reader_kotlin.ui.settings.viewmodels

import app.usecase.GetBooleanValue
import app.usecase.GetIntValue
import app.usecase.SetBoolValue
import app.usecase.SetIntValue
import app.usecase.StoreIntValue
import kotlinx.coroutines.CoroutineDispatcher
import velvitro.reader_kotlin.ui.commons.viewmodel.ScopedViewModel

/**
 * The bookshelf settings screen is not in this tree: the view model holds what SettingsBookshelvesViewModelProvider hands it.
 */
class SettingsBookshelvesViewModel(
    uiDispatcher: CoroutineDispatcher,
    private val setIntValue: SetIntValue,
    private val setBoolValue: SetBoolValue,
    private val storeIntValue: StoreIntValue,
    private val getIntValue: GetIntValue,
    private val getBooleanValue: GetBooleanValue
) : ScopedViewModel(uiDispatcher)
