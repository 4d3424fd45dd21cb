/*
 * Creates a GetIntValue over the ReaderRepository resolved, unqualified, from the given scope.
 * Params is not used.
 */
package app.di

import app.config.repository.ReaderRepository
import app.usecase.GetIntValue
import org.koin.core.scope.Scope

internal class ScopedGetIntValueFactory private constructor() : Function2<Scope, org.koin.core.parameter.ParametersHolder, GetIntValue> {
    /**
     * Fails with Koin's resolution error if the scope has no ReaderRepository definition.
     */
    override fun invoke(
        scope: Scope,
        params: org.koin.core.parameter.ParametersHolder
    ): GetIntValue = GetIntValue(
        scope.get(ReaderRepository::class, null, null)
    )

    companion object {
        val instance = ScopedGetIntValueFactory()
    }
}
