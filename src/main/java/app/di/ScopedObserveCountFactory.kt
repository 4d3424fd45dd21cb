package app.di

import app.config.repository.ReaderRepository
import app.usecase.ObserveCount
import l.c.c.l.a

/**
 * Builds ObserveCount from the scope's ReaderRepository; params is unused.
 */
internal class ScopedObserveCountFactory private constructor() : Function2<a, l.c.c.i.a, ObserveCount> {
    override fun invoke(
        scope: a,
        params: l.c.c.i.a
    ): ObserveCount = ObserveCount(
        scope.g(ReaderRepository::class, null, null)
    )

    companion object {
        val instance = ScopedObserveCountFactory()
    }
}
