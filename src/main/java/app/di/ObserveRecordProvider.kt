/*
 * Builds an ObserveRecord for Koin by passing it the unqualified ReaderRepository from scope p1.
 */
package app.di

import app.config.repository.ReaderRepository
import app.usecase.ObserveRecord
import org.koin.core.scope.Scope

object ObserveRecordProvider : Function2<Scope, org.koin.core.parameter.ParametersHolder, app.usecase.ObserveRecord> {
    /**
     * p2 is never read, so parameters passed at lookup have no effect.
     */
    override fun invoke(p1: Scope, p2: org.koin.core.parameter.ParametersHolder): app.usecase.ObserveRecord = ObserveRecord(p1.get<app.config.repository.ReaderRepository>(ReaderRepository::class, null, null))
}
