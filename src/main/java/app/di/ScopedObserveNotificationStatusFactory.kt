package app.di

import app.config.repository.ReaderRepository
import app.usecase.ObserveNotificationStatus
import l.c.c.l.a

/**
 * Builds ObserveNotificationStatus from the scope's ReaderRepository; params is not read, so
 * callers may pass empty parameters.
 */
internal class ScopedObserveNotificationStatusFactory private constructor() : Function2<a, l.c.c.i.a, ObserveNotificationStatus> {
    override fun invoke(
        scope: a,
        params: l.c.c.i.a
    ): ObserveNotificationStatus = ObserveNotificationStatus(
        scope.g(ReaderRepository::class, null, null)
    )

    companion object {
        // Stateless, so one shared instance serves every resolution.
        val instance = ScopedObserveNotificationStatusFactory()
    }
}
