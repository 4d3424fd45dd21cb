package app.di

import app.config.repository.ReaderRepository
import app.core.usecase.lists.FollowedListsUseCase
import l.c.c.l.a

/**
 * Builds FollowedListsUseCase from the scope's ReaderRepository; the params argument is accepted
 * only to match Function2.
 */
internal class ScopedFollowedListsUseCaseFactory private constructor() : Function2<a, l.c.c.i.a, FollowedListsUseCase> {
    override fun invoke(
        scope: a,
        params: l.c.c.i.a
    ): FollowedListsUseCase = FollowedListsUseCase(
        scope.g(ReaderRepository::class, null, null)
    )

    companion object {
        val instance = ScopedFollowedListsUseCaseFactory()
    }
}
