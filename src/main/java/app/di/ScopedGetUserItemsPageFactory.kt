/*
 * Creates a GetUserItemsPage backed by the ReaderRepository found in the given scope under its
 * default binding. Params is unused.
 */
package app.di

import app.config.repository.ReaderRepository
import app.usecase.userItems.GetUserItemsPage
import org.koin.core.scope.Scope

/**
 * The private constructor limits creation to the shared companion instance.
 */
internal class ScopedGetUserItemsPageFactory private constructor() : Function2<Scope, org.koin.core.parameter.ParametersHolder, GetUserItemsPage> {
    override fun invoke(
        scope: Scope,
        params: org.koin.core.parameter.ParametersHolder
    ): GetUserItemsPage = GetUserItemsPage(
        scope.get(ReaderRepository::class, null, null)
    )

    companion object {
        val instance = ScopedGetUserItemsPageFactory()
    }
}
