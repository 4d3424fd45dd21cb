package app.di

import app.config.repository.ReaderRepository
import app.core.usecase.deeplink.PendingDeeplinkStore
import l.c.c.l.a

/**
 * Builds PendingDeeplinkStore from the scope's ReaderRepository; SplashViewModelFactory resolves
 * this type, and params is ignored.
 */
internal class ScopedPendingDeeplinkStoreFactory private constructor() : Function2<a, l.c.c.i.a, PendingDeeplinkStore> {
    override fun invoke(
        scope: a,
        params: l.c.c.i.a
    ): PendingDeeplinkStore = PendingDeeplinkStore(
        scope.g(ReaderRepository::class, null, null)
    )

    companion object {
        val instance = ScopedPendingDeeplinkStoreFactory()
    }
}
