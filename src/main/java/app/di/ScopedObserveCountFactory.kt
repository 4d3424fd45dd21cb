/*
 * Creates an ObserveCount from the ReaderRepository the given scope resolves by default. Params is
 * unused.
 */
package app.di

import app.config.repository.ReaderRepository
import app.usecase.ObserveCount
import org.koin.core.scope.Scope

internal class ScopedObserveCountFactory private constructor() : Function2<Scope, org.koin.core.parameter.ParametersHolder, ObserveCount> {
    /**
     * A new ObserveCount is built on each call, while the repository follows the lifetime of its
     * own binding.
     */
    override fun invoke(
        scope: Scope,
        params: org.koin.core.parameter.ParametersHolder
    ): ObserveCount = ObserveCount(
        scope.get(ReaderRepository::class, null, null)
    )

    companion object {
        val instance = ScopedObserveCountFactory()
    }
}
