package app.di

import app.config.repository.ReaderRepository
import app.core.usecase.reader.ReaderUseCase
import l.c.c.l.a

/**
 * Builds ReaderUseCase from the scope's ReaderRepository; params is accepted only to match
 * Function2.
 */
internal class ScopedReaderUseCaseFactory private constructor() : Function2<a, l.c.c.i.a, ReaderUseCase> {
    override fun invoke(
        scope: a,
        params: l.c.c.i.a
    ): ReaderUseCase = ReaderUseCase(
        scope.g(ReaderRepository::class, null, null)
    )

    companion object {
        val instance = ScopedReaderUseCaseFactory()
    }
}
