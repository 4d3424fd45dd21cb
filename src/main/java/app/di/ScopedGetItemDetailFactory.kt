package app.di

import app.config.repository.ReaderRepository
import app.usecase.items.GetItemDetail
import l.c.c.l.a

/**
 * Builds GetItemDetail from the scope's ReaderRepository; the params argument is not read.
 */
internal class ScopedGetItemDetailFactory private constructor() : Function2<a, l.c.c.i.a, GetItemDetail> {
    override fun invoke(
        scope: a,
        params: l.c.c.i.a
    ): GetItemDetail = GetItemDetail(
        scope.g(ReaderRepository::class, null, null)
    )

    companion object {
        val instance = ScopedGetItemDetailFactory()
    }
}
