package velvitro.reader_kotlin.ui.commons.viewmodel

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext
import velvitro.reader.base.view.App

/**
 * A view model that is a coroutine scope on the UI dispatcher: what it launches runs until
 * destroyScope() or until the view model is cleared. initScope() starts a fresh scope after a
 * destroyScope().
 */
abstract class ScopedViewModel(protected val uiDispatcher: CoroutineDispatcher) : ViewModel(), CoroutineScope {

    private var job: Job = Job()

    override val coroutineContext: CoroutineContext
        get() = uiDispatcher + job

    protected fun initScope() {
        if (!job.isActive) job = Job()
    }

    protected fun destroyScope() {
        job.cancel()
    }

    /** Whether the device has a connected network now. */
    fun isConnectionAvailable(): Boolean {
        val manager = App.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }

    override fun onCleared() {
        destroyScope()
        super.onCleared()
    }
}
