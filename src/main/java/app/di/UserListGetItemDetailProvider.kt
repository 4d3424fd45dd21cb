/*
 * Builds a GetItemDetail from the scope's ReaderRepository, one instance per invoke.
 */
package app.di

import app.config.repository.ReaderRepository
import app.usecase.items.GetItemDetail
import org.koin.core.scope.Scope

object UserListGetItemDetailProvider : Function2<Scope, org.koin.core.parameter.ParametersHolder, app.usecase.items.GetItemDetail> {
    /**
     * FavoritesViewModelProvider requests GetItemDetail by type as its fifth constructor argument.
     */
    override fun invoke(p1: Scope, p2: org.koin.core.parameter.ParametersHolder): app.usecase.items.GetItemDetail = GetItemDetail(p1.get<app.config.repository.ReaderRepository>(ReaderRepository::class, null, null))
}
