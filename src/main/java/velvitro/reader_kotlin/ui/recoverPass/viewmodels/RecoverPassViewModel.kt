package velvitro.reader_kotlin.ui.recoverPass.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.source.ApiService
import kotlinx.coroutines.launch

/**
 * Asks the server to reset the password of the patron the identifier names.
 */
class RecoverPassViewModel(private val apiService: ApiService) : ViewModel() {

    fun sendRecoverPass(identifier: String) {
        viewModelScope.launch {
            // Any failure is dropped, and the caller gets no result either way.
            runCatching { apiService.sendRecoverPassword(identifier) }
        }
    }
}
