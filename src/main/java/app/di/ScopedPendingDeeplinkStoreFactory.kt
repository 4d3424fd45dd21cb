/*
 * Creates a PendingDeeplinkStore backed by the scope's default ReaderRepository binding. Nothing
 * from params is passed on.
 */
package app.di

import app.config.repository.ReaderRepository
import app.core.usecase.deeplink.PendingDeeplinkStore
import org.koin.core.scope.Scope

internal class ScopedPendingDeeplinkStoreFactory private constructor() : Function2<Scope, org.koin.core.parameter.ParametersHolder, PendingDeeplinkStore> {
    /**
     * Each call returns a new PendingDeeplinkStore object; only the repository it wraps can be
     * shared, depending on its binding.
     */
    override fun invoke(
        scope: Scope,
        params: org.koin.core.parameter.ParametersHolder
    ): PendingDeeplinkStore = PendingDeeplinkStore(
        scope.get(ReaderRepository::class, null, null)
    )

    companion object {
        val instance = ScopedPendingDeeplinkStoreFactory()
    }
}
