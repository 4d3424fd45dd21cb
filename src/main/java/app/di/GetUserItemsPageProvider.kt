/*
 * Creates a GetUserItemsPage on each invoke, handing it the ReaderRepository resolved from scope
 * p1.
 */
package app.di

import app.config.repository.ReaderRepository
import app.usecase.userItems.GetUserItemsPage
import org.koin.core.scope.Scope

object GetUserItemsPageProvider : Function2<Scope, org.koin.core.parameter.ParametersHolder, app.usecase.userItems.GetUserItemsPage> {
    /**
     * Definition parameters in p2 play no part in the result.
     */
    override fun invoke(p1: Scope, p2: org.koin.core.parameter.ParametersHolder): app.usecase.userItems.GetUserItemsPage = GetUserItemsPage(p1.get<app.config.repository.ReaderRepository>(ReaderRepository::class, null, null))
}
