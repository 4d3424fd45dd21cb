/*
 * Builds a SplashViewModel from six default bindings in the given Koin scope, passed by position
 * in constructor order. Params is ignored.
 */
package app.di

import app.usecase.client.UpdateClientLibraries
import app.usecase.session.IsPremiumUser
import app.usecase.session.IsTrialActive
import app.core.usecase.login.LoginOtkUpdater
import app.core.usecase.deeplink.PendingDeeplinkStore
import velvitro.reader_kotlin.ui.splash.viewmodels.SplashViewModel
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.scope.Scope

internal class SplashViewModelFactory private constructor() : Function2<Scope, org.koin.core.parameter.ParametersHolder, SplashViewModel> {
    /**
     * Lookups run top to bottom in constructor order: dispatcher, IsTrialActive,
     * PendingDeeplinkStore, UpdateClientLibraries, LoginOtkUpdater, IsPremiumUser. The first type
     * that cannot be resolved makes Koin throw, and no SplashViewModel is built.
     */
    override fun invoke(
        scope: Scope,
        params: org.koin.core.parameter.ParametersHolder
    ): SplashViewModel = SplashViewModel(
        scope.get(CoroutineDispatcher::class, null, null),
        scope.get(IsTrialActive::class, null, null),
        scope.get(PendingDeeplinkStore::class, null, null),
        scope.get(UpdateClientLibraries::class, null, null),
        scope.get(LoginOtkUpdater::class, null, null),
        scope.get(IsPremiumUser::class, null, null)
    )

    companion object {
        val instance = SplashViewModelFactory()
    }
}
