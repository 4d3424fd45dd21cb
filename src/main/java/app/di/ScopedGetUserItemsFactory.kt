package app.di

import app.config.repository.ReaderRepository
import app.usecase.userItems.GetUserItems
import l.c.c.l.a

/**
 * Builds GetUserItems from the scope's ReaderRepository; params is ignored, so nothing needs to be
 * passed.
 */
internal class ScopedGetUserItemsFactory private constructor() : Function2<a, l.c.c.i.a, GetUserItems> {
    override fun invoke(
        scope: a,
        params: l.c.c.i.a
    ): GetUserItems = GetUserItems(
        scope.g(ReaderRepository::class, null, null)
    )

    companion object {
        // Single shared instance; it keeps no state, so reuse across resolutions has no side
        // effects.
        val instance = ScopedGetUserItemsFactory()
    }
}
