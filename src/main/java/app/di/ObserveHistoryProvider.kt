/*
 * Supplies an ObserveHistory to Koin, built around the ReaderRepository that the scope resolves.
 */
package app.di

import app.config.repository.ReaderRepository
import app.usecase.ObserveHistory
import org.koin.core.scope.Scope

object ObserveHistoryProvider : Function2<Scope, org.koin.core.parameter.ParametersHolder, app.usecase.ObserveHistory> {
    /**
     * Resolution errors for ReaderRepository surface from this call, before ObserveHistory is
     * constructed.
     */
    override fun invoke(p1: Scope, p2: org.koin.core.parameter.ParametersHolder): app.usecase.ObserveHistory = ObserveHistory(p1.get<app.config.repository.ReaderRepository>(ReaderRepository::class, null, null))
}
