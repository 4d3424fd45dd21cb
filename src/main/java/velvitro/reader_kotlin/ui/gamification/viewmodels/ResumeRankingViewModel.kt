/*
 * Holds the user's ranking summary for a screen and loads it on request through the flow from
 * GetResumeRanking. loadResumeRanking collects that flow in the ScopedViewModel scope, and
 * ResumeRankingCollector writes each value into the internal fields. The view reads read-only
 * LiveData, fallback getters and viewState; the ranking tables are not observable, so they hold
 * data once viewState is Shown.
 */
package velvitro.reader_kotlin.ui.gamification.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.gamification.model.RankingUi
import app.usecase.config.GetResumeRanking
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import velvitro.reader_kotlin.ui.commons.viewmodel.ScopedViewModel

class ResumeRankingViewModel(
    uiDispatcher: CoroutineDispatcher,
    private val getResumeRanking: GetResumeRanking
) : ScopedViewModel(uiDispatcher) {

    /**
     * Internal rather than private so the collector in this module can write it; the public getter
     * exposes it read-only.
     */
    internal val _monthPositionMe = MutableLiveData<Int?>()
    val monthPositionMe : LiveData<Int?> get() = _monthPositionMe

    internal val _generalPositionMe = MutableLiveData<Int?>()
    val generalPositionMe : LiveData<Int?> get() = _generalPositionMe

    internal val _monthScore = MutableLiveData<Int?>()
    val monthScore : LiveData<Int?> get() = _monthScore

    internal val _generalScore = MutableLiveData<Int?>()
    val generalScore : LiveData<Int?> get() = _generalScore

    internal val _monthTotalUsers = MutableLiveData<Int?>()
    val monthTotalUsers : LiveData<Int?> get() = _monthTotalUsers

    internal val _generalTotalUsers = MutableLiveData<Int?>()
    val generalTotalUsers : LiveData<Int?> get() = _generalTotalUsers

    /**
     * Written by the collector before viewState turns Shown; null when the response lacks the
     * matching key.
     */
    internal var rankingCenterGlobal: RankingUi? = null

    internal var rankingPlatformGlobal: RankingUi? = null

    internal var rankingCenterMonth: RankingUi? = null

    internal var rankingPlatformMonth: RankingUi? = null

    internal val _viewState = MutableStateFlow<ViewState>(ViewState.Idle)

    /**
     * Falls back to an empty RankingUi when no data has arrived, so callers never get null.
     */
    val globalRankingCenter get() = rankingCenterGlobal ?: RankingUi(emptyList())

    val globalRankingPlatform get() = rankingPlatformGlobal ?: RankingUi(emptyList())

    val monthRankingCenter get() = rankingCenterMonth ?: RankingUi(emptyList())

    val monthRankingPlatform get() = rankingPlatformMonth ?: RankingUi(emptyList())

    val viewState: StateFlow<ViewState> get() = _viewState

    fun loadResumeRanking() =
        launch(uiDispatcher){
            // onStart sets Loading before the first value; catch switches to Hidden if the flow
            // fails, leaving any values already written in place.
            getResumeRanking.execute().onStart {
                _viewState.value = ViewState.Loading
            }.catch {
                _viewState.value = ViewState.Hidden
            }.collect(ResumeRankingCollector(this@ResumeRankingViewModel))
        }

    override fun onCleared() {
        destroyScope()
        super.onCleared()
    }

    sealed class ViewState {
        object Idle : ViewState()
        object Shown : ViewState()
        object Loading : ViewState()
        object Hidden : ViewState()
    }
}
