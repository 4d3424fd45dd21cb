/*
 * Copies each ResumeRanking emitted by the ranking flow into the view model's holders: positions,
 * scores and user totals go into its LiveData, and the four ranking tables go into plain fields.
 * The view state switches to Shown only after all of these are written.
 */
package velvitro.reader_kotlin.ui.gamification.viewmodels

import app.mapper.model.toUiSections
import kotlinx.coroutines.flow.FlowCollector
import velvitro.reader.domain.gamification.ResumeRanking

class ResumeRankingCollector(private val model: ResumeRankingViewModel) : FlowCollector<ResumeRanking> {

    override suspend fun emit(value: ResumeRanking) {
        "Collect $value".logD(logTag)

        value.run {
            model._monthPositionMe.value = month.position
            model._generalPositionMe.value = general.position
            model._monthScore.value = month.score
            model._generalScore.value = general.score
            model._monthTotalUsers.value = month.totalUsers
            model._generalTotalUsers.value = general.totalUsers
            // A missing key leaves the field null, and the view model's getters then return an
            // empty RankingUi.
            model.rankingCenterMonth = rankings["centerMonth"]?.toUiSections()
            model.rankingCenterGlobal = rankings["centerAllTime"]?.toUiSections()
            model.rankingPlatformMonth = rankings["platformMonth"]?.toUiSections()
            model.rankingPlatformGlobal = rankings["platformAllTime"]?.toUiSections()

        }

        model._viewState.value = ResumeRankingViewModel.ViewState.Shown

    }

}
