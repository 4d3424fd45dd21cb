/*
 * Creates a ReaderUseCase over the scope's default ReaderRepository binding. The params argument
 * is not read.
 */
package app.di

import app.config.repository.ReaderRepository
import app.core.usecase.reader.ReaderUseCase
import org.koin.core.scope.Scope

internal class ScopedReaderUseCaseFactory private constructor() : Function2<Scope, org.koin.core.parameter.ParametersHolder, ReaderUseCase> {
    override fun invoke(
        scope: Scope,
        params: org.koin.core.parameter.ParametersHolder
    ): ReaderUseCase = ReaderUseCase(
        scope.get(ReaderRepository::class, null, null)
    )

    companion object {
        // The factory keeps no state, so this one instance serves every lookup.
        val instance = ScopedReaderUseCaseFactory()
    }
}
