package app.di

import app.config.repository.ReaderRepository
import app.usecase.GetLocalUserId
import org.koin.core.scope.Scope

/**
 * Builds GetLocalUserId from the scope's ReaderRepository; it is built the same way as
 * ScopedGetLocalUserIdSecondFactory.
 */
internal class ScopedGetLocalUserIdFactory private constructor() : Function2<Scope, org.koin.core.parameter.ParametersHolder, GetLocalUserId> {
    /**
     * Scoped in MainActivity's scope, this gives one GetLocalUserId per activity scope, preferred
     * there over the root factory.
     */
    override fun invoke(
        scope: Scope,
        params: org.koin.core.parameter.ParametersHolder
    ): GetLocalUserId = GetLocalUserId(
        scope.get(ReaderRepository::class, null, null)
    )

    companion object {
        val instance = ScopedGetLocalUserIdFactory()
    }
}
