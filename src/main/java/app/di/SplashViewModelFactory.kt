package app.di

import app.usecase.client.IsClientRegistered
import app.usecase.session.IsPremiumUser
import app.usecase.session.IsTrialActive
import app.core.usecase.login.LoginOtkUpdater
import app.core.usecase.deeplink.PendingDeeplinkStore
import velvitro.reader_kotlin.ui.splash.viewmodels.SplashViewModel
import kotlinx.coroutines.e0
import l.c.c.l.a

/**
 * Six dependencies are resolved in the order SplashViewModel's constructor takes them;
 * IsTrialActive comes from UserAccountRepository, the rest from other bindings.
 */
internal class SplashViewModelFactory private constructor() : Function2<a, l.c.c.i.a, SplashViewModel> {
    override fun invoke(
        scope: a,
        params: l.c.c.i.a
    ): SplashViewModel = SplashViewModel(
        scope.g(e0::class, null, null),
        scope.g(IsTrialActive::class, null, null),
        scope.g(PendingDeeplinkStore::class, null, null),
        scope.g(IsClientRegistered::class, null, null),
        scope.g(LoginOtkUpdater::class, null, null),
        scope.g(IsPremiumUser::class, null, null)
    )

    companion object {
        // Single shared instance, reachable only here because of the private constructor.
        val instance = SplashViewModelFactory()
    }
}
