package app.di

import app.config.repository.ReaderRepository
import app.usecase.ObserveHistory
import org.koin.core.scope.Scope

/**
 * Builds ObserveHistory from the scope's ReaderRepository; any definition parameters passed in p2
 * go unused.
 */
object ObserveHistoryProvider : Function2<Scope, l.c.c.i.a, app.usecase.ObserveHistory> {
    override fun invoke(p1: Scope, p2: l.c.c.i.a): app.usecase.ObserveHistory = ObserveHistory(p1.get<app.config.repository.ReaderRepository>(ReaderRepository::class, null, null))
}
