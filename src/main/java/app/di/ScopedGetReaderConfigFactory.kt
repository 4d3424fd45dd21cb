/*
 * Creates a GetReaderConfig from the ReaderRepository that the given Koin scope resolves with no
 * qualifier or parameters.
 */
package app.di

import app.config.repository.ReaderRepository
import app.usecase.GetReaderConfig
import org.koin.core.scope.Scope

internal class ScopedGetReaderConfigFactory private constructor() : Function2<Scope, org.koin.core.parameter.ParametersHolder, GetReaderConfig> {
    override fun invoke(
        scope: Scope,
        params: org.koin.core.parameter.ParametersHolder
    ): GetReaderConfig = GetReaderConfig(
        scope.get(ReaderRepository::class, null, null)
    )

    /**
     * The factory keeps no state, so this one instance is reused for every resolution.
     */
    companion object {
        val instance = ScopedGetReaderConfigFactory()
    }
}
