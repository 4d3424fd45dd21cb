/*
 * Constructs an ObserveCheckoutByRecord with the ReaderRepository found in scope p1, ignoring
 * definition parameters.
 */
package app.di

import app.config.repository.ReaderRepository
import app.usecase.ObserveCheckoutByRecord
import org.koin.core.scope.Scope

object ObserveCheckoutByRecordProvider : Function2<Scope, org.koin.core.parameter.ParametersHolder, app.usecase.ObserveCheckoutByRecord> {
    /**
     * ReaderRepository is requested by class, with a null qualifier and null parameters.
     */
    override fun invoke(p1: Scope, p2: org.koin.core.parameter.ParametersHolder): app.usecase.ObserveCheckoutByRecord = ObserveCheckoutByRecord(p1.get<app.config.repository.ReaderRepository>(ReaderRepository::class, null, null))
}
