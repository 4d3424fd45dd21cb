/*
 * Builds a SetIntValue for Koin around the unqualified ReaderRepository in the scope.
 */
package app.di

import app.config.repository.ReaderRepository
import app.usecase.SetIntValue
import org.koin.core.scope.Scope

object SetIntValueProvider : Function2<Scope, org.koin.core.parameter.ParametersHolder, app.usecase.SetIntValue> {
    /**
     * SettingsBookshelvesViewModelProvider pulls SetIntValue by type as its second argument.
     */
    override fun invoke(p1: Scope, p2: org.koin.core.parameter.ParametersHolder): app.usecase.SetIntValue = SetIntValue(p1.get<app.config.repository.ReaderRepository>(ReaderRepository::class, null, null))
}
