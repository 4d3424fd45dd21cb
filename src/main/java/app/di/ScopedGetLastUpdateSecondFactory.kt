package app.di

import app.config.repository.ReaderRepository
import app.usecase.GetLastUpdate
import l.c.c.l.a

/**
 * Produces the same GetLastUpdate construction as ScopedGetLastUpdateFactory, built from the
 * scope's ReaderRepository.
 */
internal class ScopedGetLastUpdateSecondFactory private constructor() : Function2<a, l.c.c.i.a, GetLastUpdate> {
    override fun invoke(
        scope: a,
        params: l.c.c.i.a
    ): GetLastUpdate = GetLastUpdate(
        scope.g(ReaderRepository::class, null, null)
    )

    companion object {
        val instance = ScopedGetLastUpdateSecondFactory()
    }
}
