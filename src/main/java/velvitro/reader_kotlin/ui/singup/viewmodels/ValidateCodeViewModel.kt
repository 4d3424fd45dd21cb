package velvitro.reader_kotlin.ui.singup.viewmodels

import androidx.lifecycle.ViewModel

/**
 * View model of the promotional-code screen; its binding only holds it.
 */
class ValidateCodeViewModel : ViewModel()
