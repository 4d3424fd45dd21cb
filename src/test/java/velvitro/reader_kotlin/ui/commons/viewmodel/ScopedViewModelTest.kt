/*
 * Checks that a ScopedViewModel subclass cancels the coroutines it launched when its
 * ViewModelStore is cleared. Dispatchers.Unconfined runs the launched body at once, so the job is
 * already suspended in awaitCancellation when clear runs.
 */
package velvitro.reader_kotlin.ui.commons.viewmodel

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import org.junit.Assert.assertTrue
import org.junit.Test

class ScopedViewModelTest {

    class Loader : ScopedViewModel(Dispatchers.Unconfined) {
        /**
         * awaitCancellation never finishes on its own, so only cancellation can end this job.
         */
        fun load(): Job = launch { awaitCancellation() }
    }

    @Test
    fun clearingTheViewModelCancelsWhatItLaunched() {
        val store = ViewModelStore()
        val loader = ViewModelProvider(store, ViewModelProvider.NewInstanceFactory()).get(Loader::class.java)
        val job = loader.load()
        store.clear()
        assertTrue(job.isCancelled)
    }
}
