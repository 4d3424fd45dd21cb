/*
 * Builds ResumeRankingViewModel for appModule's viewModel definition. The dispatcher is the
 * Dispatchers.Main single, and GetResumeRanking is a factory, so each view model gets its own use
 * case over the shared GamificationRepository.
 */
package app.di

import app.usecase.config.GetResumeRanking
import velvitro.reader_kotlin.ui.gamification.viewmodels.ResumeRankingViewModel
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.scope.Scope

/**
 * Resolves CoroutineDispatcher and GetResumeRanking (the resume ranking) in constructor order; params is ignored.
 */
internal class ResumeRankingViewModelFactory private constructor() : Function2<Scope, org.koin.core.parameter.ParametersHolder, ResumeRankingViewModel> {
    override fun invoke(
        scope: Scope,
        params: org.koin.core.parameter.ParametersHolder
    ): ResumeRankingViewModel = ResumeRankingViewModel(
        scope.get(CoroutineDispatcher::class, null, null),
        scope.get(GetResumeRanking::class, null, null)
    )

    companion object {
        // The private constructor means this companion value is the only instance, and appModule
        // hands it to viewModel as the definition.
        val instance = ResumeRankingViewModelFactory()
    }
}
