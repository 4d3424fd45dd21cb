/*
 * Creates a GetBooleanValue backed by the scope's default ReaderRepository binding, ignoring the
 * params argument.
 */
package app.di

import app.config.repository.ReaderRepository
import app.usecase.GetBooleanValue
import org.koin.core.scope.Scope

internal class ScopedGetBooleanValueFactory private constructor() : Function2<Scope, org.koin.core.parameter.ParametersHolder, GetBooleanValue> {
    override fun invoke(
        scope: Scope,
        params: org.koin.core.parameter.ParametersHolder
    ): GetBooleanValue = GetBooleanValue(
        scope.get(ReaderRepository::class, null, null)
    )

    /**
     * The factory keeps no state, so one shared instance is enough for every lookup.
     */
    companion object {
        val instance = ScopedGetBooleanValueFactory()
    }
}
