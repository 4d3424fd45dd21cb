/*
 * Creates the ObserveNotificationStatus use case from scope p1's ReaderRepository.
 */
package app.di

import app.config.repository.ReaderRepository
import app.usecase.ObserveNotificationStatus
import org.koin.core.scope.Scope

object ObserveNotificationStatusProvider : Function2<Scope, org.koin.core.parameter.ParametersHolder, app.usecase.ObserveNotificationStatus> {
    /**
     * NotificationInfoViewModelProvider requests ObserveNotificationStatus from the scope by type,
     * without a qualifier.
     */
    override fun invoke(p1: Scope, p2: org.koin.core.parameter.ParametersHolder): app.usecase.ObserveNotificationStatus = ObserveNotificationStatus(p1.get<app.config.repository.ReaderRepository>(ReaderRepository::class, null, null))
}
