/*
 * Creates a ListItemsUseCase over the ReaderRepository resolved unqualified from the given scope.
 * The params argument is never read.
 */
package app.di

import app.config.repository.ReaderRepository
import app.core.usecase.lists.ListItemsUseCase
import org.koin.core.scope.Scope

internal class ScopedListItemsUseCaseFactory private constructor() : Function2<Scope, org.koin.core.parameter.ParametersHolder, ListItemsUseCase> {
    /**
     * Koin throws if no ReaderRepository definition can be reached from this scope.
     */
    override fun invoke(
        scope: Scope,
        params: org.koin.core.parameter.ParametersHolder
    ): ListItemsUseCase = ListItemsUseCase(
        scope.get(ReaderRepository::class, null, null)
    )

    companion object {
        val instance = ScopedListItemsUseCaseFactory()
    }
}
