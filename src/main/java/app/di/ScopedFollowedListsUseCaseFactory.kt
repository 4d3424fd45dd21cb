/*
 * Creates a FollowedListsUseCase around whatever ReaderRepository the given Koin scope resolves by
 * default. Params is never read.
 */
package app.di

import app.config.repository.ReaderRepository
import app.core.usecase.lists.FollowedListsUseCase
import org.koin.core.scope.Scope

internal class ScopedFollowedListsUseCaseFactory private constructor() : Function2<Scope, org.koin.core.parameter.ParametersHolder, FollowedListsUseCase> {
    /**
     * A new use case is built on every call; whether the repository is shared depends on its own
     * binding.
     */
    override fun invoke(
        scope: Scope,
        params: org.koin.core.parameter.ParametersHolder
    ): FollowedListsUseCase = FollowedListsUseCase(
        scope.get(ReaderRepository::class, null, null)
    )

    companion object {
        val instance = ScopedFollowedListsUseCaseFactory()
    }
}
