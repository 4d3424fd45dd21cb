package app.di

import app.config.repository.ReaderRepository
import app.core.usecase.lists.ListItemsUseCase
import l.c.c.l.a

/**
 * Builds ListItemsUseCase from the ReaderRepository resolved in the given scope; the params
 * argument is never read.
 */
internal class ScopedListItemsUseCaseFactory private constructor() : Function2<a, l.c.c.i.a, ListItemsUseCase> {
    override fun invoke(
        scope: a,
        params: l.c.c.i.a
    ): ListItemsUseCase = ListItemsUseCase(
        scope.g(ReaderRepository::class, null, null)
    )

    companion object {
        val instance = ScopedListItemsUseCaseFactory()
    }
}
