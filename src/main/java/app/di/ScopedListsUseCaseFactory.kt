/*
 * Creates a ListsUseCase backed by the scope's default ReaderRepository, ignoring params.
 */
package app.di

import app.config.repository.ReaderRepository
import app.core.usecase.lists.ListsUseCase
import org.koin.core.scope.Scope

/**
 * Only the companion instance exists, since the constructor is private and the factory carries no
 * state.
 */
internal class ScopedListsUseCaseFactory private constructor() : Function2<Scope, org.koin.core.parameter.ParametersHolder, ListsUseCase> {
    override fun invoke(
        scope: Scope,
        params: org.koin.core.parameter.ParametersHolder
    ): ListsUseCase = ListsUseCase(
        scope.get(ReaderRepository::class, null, null)
    )

    companion object {
        val instance = ScopedListsUseCaseFactory()
    }
}
