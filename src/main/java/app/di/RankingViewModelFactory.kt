/*
 * Builds a RankingViewModel from the scope's default CoroutineDispatcher, GetUserProfile and
 * GetLocalUserId bindings, and ignores params.
 */
package app.di

import app.usecase.GetLocalUserId
import app.usecase.profile.GetUserProfile
import velvitro.reader_kotlin.ui.gamification.viewmodels.RankingViewModel
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.scope.Scope

internal class RankingViewModelFactory private constructor() : Function2<Scope, org.koin.core.parameter.ParametersHolder, RankingViewModel> {
    /**
     * A missing definition for any of the three types makes Koin throw before the ViewModel is
     * built.
     */
    override fun invoke(
        scope: Scope,
        params: org.koin.core.parameter.ParametersHolder
    ): RankingViewModel = RankingViewModel(
        scope.get(CoroutineDispatcher::class, null, null),
        scope.get(GetUserProfile::class, null, null),
        scope.get(GetLocalUserId::class, null, null)
    )

    companion object {
        val instance = RankingViewModelFactory()
    }
}
