/*
 * Creates a SetBoolValue with the ReaderRepository taken from scope p1.
 */
package app.di

import app.config.repository.ReaderRepository
import app.usecase.SetBoolValue
import org.koin.core.scope.Scope

object SetBoolValueProvider : Function2<Scope, org.koin.core.parameter.ParametersHolder, app.usecase.SetBoolValue> {
    /**
     * SettingsBookshelvesViewModelProvider resolves SetBoolValue as its third constructor
     * argument.
     */
    override fun invoke(p1: Scope, p2: org.koin.core.parameter.ParametersHolder): app.usecase.SetBoolValue = SetBoolValue(p1.get<app.config.repository.ReaderRepository>(ReaderRepository::class, null, null))
}
