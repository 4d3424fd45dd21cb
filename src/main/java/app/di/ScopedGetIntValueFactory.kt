package app.di

import app.config.repository.ReaderRepository
import app.usecase.GetIntValue
import l.c.c.l.a

/**
 * Builds GetIntValue from the ReaderRepository resolved in the given scope; params is unused.
 */
internal class ScopedGetIntValueFactory private constructor() : Function2<a, l.c.c.i.a, GetIntValue> {
    override fun invoke(
        scope: a,
        params: l.c.c.i.a
    ): GetIntValue = GetIntValue(
        scope.g(ReaderRepository::class, null, null)
    )

    companion object {
        val instance = ScopedGetIntValueFactory()
    }
}
