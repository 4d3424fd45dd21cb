package app.di

import app.config.repository.ReaderRepository
import app.usecase.ObserveNotificationStatus
import org.koin.core.scope.Scope

/**
 * Builds ObserveNotificationStatus from the unqualified ReaderRepository in this scope; any
 * definition parameters in p2 are ignored.
 */
object ObserveNotificationStatusProvider : Function2<Scope, l.c.c.i.a, app.usecase.ObserveNotificationStatus> {
    override fun invoke(p1: Scope, p2: l.c.c.i.a): app.usecase.ObserveNotificationStatus = ObserveNotificationStatus(p1.get<app.config.repository.ReaderRepository>(ReaderRepository::class, null, null))
}
