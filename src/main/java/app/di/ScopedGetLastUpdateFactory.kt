package app.di

import app.config.repository.ReaderRepository
import app.usecase.GetLastUpdate
import org.koin.core.scope.Scope

/**
 * Builds GetLastUpdate from the scope's ReaderRepository; it is built the same way as
 * ScopedGetLastUpdateSecondFactory.
 */
internal class ScopedGetLastUpdateFactory private constructor() : Function2<Scope, org.koin.core.parameter.ParametersHolder, GetLastUpdate> {
    override fun invoke(
        scope: Scope,
        params: org.koin.core.parameter.ParametersHolder
    ): GetLastUpdate = GetLastUpdate(
        scope.get(ReaderRepository::class, null, null)
    )

    companion object {
        val instance = ScopedGetLastUpdateFactory()
    }
}
