/*
 * Produces a StoreIntValue from scope p1's ReaderRepository, ignoring definition parameters.
 */
package app.di

import app.config.repository.ReaderRepository
import app.usecase.StoreIntValue
import org.koin.core.scope.Scope

object StoreIntValueProvider : Function2<Scope, org.koin.core.parameter.ParametersHolder, app.usecase.StoreIntValue> {
    /**
     * SettingsBookshelvesViewModelProvider resolves StoreIntValue as its fourth argument, after
     * SetBoolValue.
     */
    override fun invoke(p1: Scope, p2: org.koin.core.parameter.ParametersHolder): app.usecase.StoreIntValue = StoreIntValue(p1.get<app.config.repository.ReaderRepository>(ReaderRepository::class, null, null))
}
