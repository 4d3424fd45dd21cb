package app.di

import app.usecase.GetLastUpdate
import app.usecase.profile.GetUserProfile
import velvitro.reader_kotlin.ui.gamification.viewmodels.RankingViewModel
import kotlinx.coroutines.e0
import l.c.c.l.a

/**
 * Resolves the three dependencies in constructor order; swapping the two use-case lookups would
 * not compile, since their types differ.
 */
internal class RankingViewModelFactory private constructor() : Function2<a, l.c.c.i.a, RankingViewModel> {
    override fun invoke(
        scope: a,
        params: l.c.c.i.a
    ): RankingViewModel = RankingViewModel(
        scope.g(e0::class, null, null),
        scope.g(GetUserProfile::class, null, null),
        scope.g(GetLastUpdate::class, null, null)
    )

    companion object {
        // Single shared instance, reachable only here because of the private constructor.
        val instance = RankingViewModelFactory()
    }
}
