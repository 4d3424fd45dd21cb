/*
 * Builds BadgesViewModel for appModule's viewModel definition. The dispatcher is the shared
 * Dispatchers.Main single, and GetBadges comes from a factory, so each view model gets its own
 * GetBadges.
 */
package app.di

import app.usecase.config.GetBadges
import velvitro.reader_kotlin.ui.gamification.viewmodels.BadgesViewModel
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.scope.Scope

/**
 * Resolves CoroutineDispatcher and GetBadges in constructor order; params is ignored.
 */
internal class BadgesViewModelFactory private constructor() : Function2<Scope, org.koin.core.parameter.ParametersHolder, BadgesViewModel> {
    override fun invoke(
        scope: Scope,
        params: org.koin.core.parameter.ParametersHolder
    ): BadgesViewModel = BadgesViewModel(
        scope.get(CoroutineDispatcher::class, null, null),
        scope.get(GetBadges::class, null, null)
    )

    companion object {
        // The private constructor makes this the single instance, which appModule passes as the
        // definition.
        val instance = BadgesViewModelFactory()
    }
}
