/*
 * Loads the badge list through GetBadges and turns it into a screen state plus adapter contents.
 * loadData collects the use case's flow on uiDispatcher: onStart reports Loading, catch picks
 * Error or Offline, and each emission sets Empty or Content and pushes the mapped categories into
 * the injected BadgeGroupAdapter. The coroutine scope is opened by initScope in init and closed by
 * destroyScope in onCleared.
 */
package velvitro.reader_kotlin.ui.gamification.viewmodels

import app.usecase.config.GetBadges
import app.mapper.model.toUiCategory
import app.gamification.adapter.BadgeGroupAdapter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import velvitro.reader.utils.widgets.recyclerview.CustomItemAnimator
import velvitro.reader_kotlin.ui.commons.viewmodel.ScopedViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class BadgesViewModel constructor(
    uiDispatcher: CoroutineDispatcher,
    private val loadBadges: GetBadges
) : ScopedViewModel(uiDispatcher), KoinComponent {

    sealed class ViewState {
        object Loading : ViewState()
        data class Error(val error: String) : ViewState()
        object Content : ViewState()
        object Empty : ViewState()
        object Offline : ViewState()
    }

    val customAnimator = CustomItemAnimator()
    /**
     * Starts as Loading, so observers see a loading state before loadData has run; outside code
     * only reads it through viewState.
     */
    private val _viewState = MutableStateFlow<ViewState>(ViewState.Loading)
    val viewState: StateFlow<ViewState> = _viewState

    /**
     * Resolved lazily from Koin when first read.
     */
    val adapter by inject<BadgeGroupAdapter>()

    fun loadData() {
        launch(uiDispatcher) {
            loadBadges.execute()
                .onStart { _viewState.value = ViewState.Loading }
                .catch { throwable ->
                    _viewState.value = if (isConnectionAvailable()) {
                        ViewState.Error(throwable.localizedMessage.orEmpty())
                    } else ViewState.Offline
                }
                .collect { badges ->
                    _viewState.value = if (badges.isEmpty()) ViewState.Empty else ViewState.Content
                    adapter.setItems(badges.map { it.toUiCategory() })
                }
        }
    }

    override fun onCleared() {
        destroyScope()
        super.onCleared()
    }

    init {
        initScope()
    }
}
