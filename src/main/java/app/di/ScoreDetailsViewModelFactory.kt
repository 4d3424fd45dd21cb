package app.di

import app.usecase.config.GetConfigsByName
import velvitro.reader_kotlin.ui.gamification.viewmodels.ScoreDetailsViewModel
import kotlinx.coroutines.e0
import l.c.c.l.a

/**
 * Resolves e0 and GetConfigsByName in constructor order; both lookups are unqualified, so the
 * scope's default bindings are used.
 */
internal class ScoreDetailsViewModelFactory private constructor() : Function2<a, l.c.c.i.a, ScoreDetailsViewModel> {
    override fun invoke(
        scope: a,
        params: l.c.c.i.a
    ): ScoreDetailsViewModel = ScoreDetailsViewModel(
        scope.g(e0::class, null, null),
        scope.g(GetConfigsByName::class, null, null)
    )

    companion object {
        val instance = ScoreDetailsViewModelFactory()
    }
}
