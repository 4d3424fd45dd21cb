package app.di

import app.usecase.config.GetScoreDetails
import velvitro.reader_kotlin.ui.gamification.viewmodels.ScoreDetailsViewModel
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.scope.Scope

/**
 * Resolves CoroutineDispatcher and GetScoreDetails in constructor order; both lookups are unqualified, so the
 * scope's default bindings are used.
 */
internal class ScoreDetailsViewModelFactory private constructor() : Function2<Scope, org.koin.core.parameter.ParametersHolder, ScoreDetailsViewModel> {
    override fun invoke(
        scope: Scope,
        params: org.koin.core.parameter.ParametersHolder
    ): ScoreDetailsViewModel = ScoreDetailsViewModel(
        scope.get(CoroutineDispatcher::class, null, null),
        scope.get(GetScoreDetails::class, null, null)
    )

    companion object {
        val instance = ScoreDetailsViewModelFactory()
    }
}
