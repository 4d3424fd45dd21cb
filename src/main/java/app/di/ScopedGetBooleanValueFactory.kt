package app.di

import app.config.repository.ReaderRepository
import app.usecase.GetBooleanValue
import l.c.c.l.a

/**
 * Builds GetBooleanValue from the scope's ReaderRepository; params is unused, so any value works.
 */
internal class ScopedGetBooleanValueFactory private constructor() : Function2<a, l.c.c.i.a, GetBooleanValue> {
    override fun invoke(
        scope: a,
        params: l.c.c.i.a
    ): GetBooleanValue = GetBooleanValue(
        scope.g(ReaderRepository::class, null, null)
    )

    companion object {
        val instance = ScopedGetBooleanValueFactory()
    }
}
