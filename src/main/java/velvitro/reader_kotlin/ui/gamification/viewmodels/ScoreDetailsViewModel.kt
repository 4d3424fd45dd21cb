/*
 * Loads score details for the current month or for all time and exposes them to a screen. loadData
 * collects the use case's flow on the UI dispatcher and publishes Loading, then Empty or Error,
 * through viewState. It also pushes mapped rows into the injected adapter and a summed total
 * through LiveData. The coroutine scope is opened in init and closed in onCleared.
 */
package velvitro.reader_kotlin.ui.gamification.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.usecase.config.GetScoreDetails
import app.gamification.adapter.ScoreDetailAdapter
import app.mapper.model.toUiActivity
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import velvitro.reader.utils.widgets.recyclerview.CustomItemAnimator
import velvitro.reader_kotlin.ui.commons.viewmodel.ScopedViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ScoreDetailsViewModel(
    uiDispatcher: CoroutineDispatcher,
    private val loadScoreDetails: GetScoreDetails
) : ScopedViewModel(uiDispatcher = uiDispatcher), KoinComponent {

    val customAnimator = CustomItemAnimator()
    val adapter: ScoreDetailAdapter by inject()

    // View State
    private val _viewState = MutableStateFlow<ViewState>(ViewState.Loading)
    private val _total = MutableLiveData<String>()
    val total: LiveData<String> = _total
    /**
     * Builds year-month filter keys with a fixed Locale.US, so the key does not depend on the
     * device locale.
     */
    var dateFormat: DateFormat = SimpleDateFormat("yyyy-MM", Locale.US)

    val viewState: StateFlow<ViewState> = _viewState

    init {
        initScope()
    }

    fun loadData(allTime: Boolean): Job {
        return launch(uiDispatcher) {
            // When allTime is true the filter stays null; otherwise it is the current month
            // formatted by dateFormat.
            var dateFilter: String? = null
            if (!allTime) {
                dateFilter = dateFormat.format(Date())
            }
                loadScoreDetails.execute(dateFilter)
                    .onStart { _viewState.value = ViewState.Loading }
                    .catch { ex ->
                        _viewState.value = ViewState.Error(ex.localizedMessage ?: "")
                        // On failure the total is reset to "0", so a sum from an earlier load does
                        // not stay visible.
                        _total.value = "0"
                    }
                    .collect { scoreDetails ->
                        _viewState.value = ViewState.Empty
                        val items = scoreDetails.map { it.toUiActivity() }
                        adapter.setItems(items)
                        // Sums every subTotal, so subtotals 10 and 5 give "15" and an empty list
                        // gives "0".
                        _total.value = scoreDetails.sumOf { it.subTotal }.toString()
                    }
        }
    }

    override fun onCleared() {
        // Destroying the scope first stops coroutines started by loadData before the ViewModel is
        // torn down.
        destroyScope()
        super.onCleared()
    }

    sealed class ViewState {
        object Loading : ViewState()
        object Empty : ViewState()
        data class Error(val message: String) : ViewState()
    }
}
