package app.di

import app.config.repository.ReaderRepository
import app.usecase.GetReaderConfig
import l.c.c.l.a

/**
 * Builds GetReaderConfig from the scope's ReaderRepository; params is ignored, so callers need not
 * supply any.
 */
internal class ScopedGetReaderConfigFactory private constructor() : Function2<a, l.c.c.i.a, GetReaderConfig> {
    override fun invoke(
        scope: a,
        params: l.c.c.i.a
    ): GetReaderConfig = GetReaderConfig(
        scope.g(ReaderRepository::class, null, null)
    )

    companion object {
        val instance = ScopedGetReaderConfigFactory()
    }
}
