/*
 * Creates a GetUserItems over the scope's unqualified ReaderRepository binding. Nothing from
 * params reaches it.
 */
package app.di

import app.config.repository.ReaderRepository
import app.usecase.userItems.GetUserItems
import org.koin.core.scope.Scope

internal class ScopedGetUserItemsFactory private constructor() : Function2<Scope, org.koin.core.parameter.ParametersHolder, GetUserItems> {
    /**
     * If ReaderRepository cannot be resolved, Koin throws and no GetUserItems is made.
     */
    override fun invoke(
        scope: Scope,
        params: org.koin.core.parameter.ParametersHolder
    ): GetUserItems = GetUserItems(
        scope.get(ReaderRepository::class, null, null)
    )

    companion object {
        val instance = ScopedGetUserItemsFactory()
    }
}
