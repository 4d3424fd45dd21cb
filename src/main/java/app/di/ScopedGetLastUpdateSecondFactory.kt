package app.di

import app.config.repository.ReaderRepository
import app.usecase.GetLastUpdate
import org.koin.core.scope.Scope

/**
 * Produces the same GetLastUpdate construction as ScopedGetLastUpdateFactory, built from the
 * scope's ReaderRepository.
 */
internal class ScopedGetLastUpdateSecondFactory private constructor() : Function2<Scope, org.koin.core.parameter.ParametersHolder, GetLastUpdate> {
    override fun invoke(
        scope: Scope,
        params: org.koin.core.parameter.ParametersHolder
    ): GetLastUpdate = GetLastUpdate(
        scope.get(ReaderRepository::class, null, null)
    )

    companion object {
        val instance = ScopedGetLastUpdateSecondFactory()
    }
}
