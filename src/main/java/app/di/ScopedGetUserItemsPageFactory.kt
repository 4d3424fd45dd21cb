package app.di

import app.config.repository.ReaderRepository
import app.usecase.userItems.GetUserItemsPage
import l.c.c.l.a

/**
 * Builds GetUserItemsPage from the ReaderRepository resolved in the given scope; the params
 * argument is not read.
 */
internal class ScopedGetUserItemsPageFactory private constructor() : Function2<a, l.c.c.i.a, GetUserItemsPage> {
    override fun invoke(
        scope: a,
        params: l.c.c.i.a
    ): GetUserItemsPage = GetUserItemsPage(
        scope.g(ReaderRepository::class, null, null)
    )

    companion object {
        // Shared single instance; the private constructor leaves this as the only way to reach the
        // factory.
        val instance = ScopedGetUserItemsPageFactory()
    }
}
