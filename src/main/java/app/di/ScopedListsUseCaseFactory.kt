package app.di

import app.config.repository.ReaderRepository
import app.core.usecase.lists.ListsUseCase
import l.c.c.l.a

/**
 * Builds ListsUseCase from the scope's ReaderRepository; the params argument is accepted only to
 * match Function2.
 */
internal class ScopedListsUseCaseFactory private constructor() : Function2<a, l.c.c.i.a, ListsUseCase> {
    override fun invoke(
        scope: a,
        params: l.c.c.i.a
    ): ListsUseCase = ListsUseCase(
        scope.g(ReaderRepository::class, null, null)
    )

    companion object {
        val instance = ScopedListsUseCaseFactory()
    }
}
