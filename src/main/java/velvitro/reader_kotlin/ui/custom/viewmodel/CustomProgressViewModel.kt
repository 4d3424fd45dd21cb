package velvitro.reader_kotlin.ui.custom.viewmodel

import androidx.lifecycle.ViewModel

/** The view model the progress dialog's binding takes; the dialog's layout binds nothing from it. */
class CustomProgressViewModel : ViewModel()
