package velvitro.reader_kotlin.ui.commons.viewmodel

import androidx.lifecycle.ViewModel
import core.data.session.PreferencesHandler
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** Base of the item view models: a Koin component with the stored session and settings at hand. */
abstract class BaseViewModel : ViewModel(), KoinComponent {

    /**
     * Resolved lazily from Koin on first use, not when the view model is built.
     */
    protected val handlePreferences: PreferencesHandler by inject()
}
