/*
 * Creates an ObserveNotificationStatus over the ReaderRepository that the given Koin scope
 * resolves with no qualifier. Params is ignored.
 */
package app.di

import app.config.repository.ReaderRepository
import app.usecase.ObserveNotificationStatus
import org.koin.core.scope.Scope

internal class ScopedObserveNotificationStatusFactory private constructor() : Function2<Scope, org.koin.core.parameter.ParametersHolder, ObserveNotificationStatus> {
    override fun invoke(
        scope: Scope,
        params: org.koin.core.parameter.ParametersHolder
    ): ObserveNotificationStatus = ObserveNotificationStatus(
        scope.get(ReaderRepository::class, null, null)
    )

    companion object {
        // The factory holds no state, so this single instance can be reused for every resolution.
        val instance = ScopedObserveNotificationStatusFactory()
    }
}
