package app.di

import app.usecase.GetLocalUserId
import app.usecase.items.GetItemDetail
import app.usecase.userItems.GetUserItems
import app.usecase.userItems.GetUserItemsPage
import kotlinx.coroutines.CoroutineDispatcher
import velvitro.reader_kotlin.ui.favorites.viewmodels.FavoritesViewModel
import org.koin.core.scope.Scope

/**
 * Positional order is CoroutineDispatcher, GetUserItemsPage, GetLocalUserId, GetUserItems, GetItemDetail; every
 * dependency must already be registered in the scope or resolution fails when this runs.
 */
object FavoritesViewModelProvider : Function2<Scope, org.koin.core.parameter.ParametersHolder, velvitro.reader_kotlin.ui.favorites.viewmodels.FavoritesViewModel> {
    override fun invoke(p1: Scope, p2: org.koin.core.parameter.ParametersHolder): velvitro.reader_kotlin.ui.favorites.viewmodels.FavoritesViewModel = FavoritesViewModel(p1.get<CoroutineDispatcher>(), p1.get<app.usecase.userItems.GetUserItemsPage>(GetUserItemsPage::class, null, null), p1.get<app.usecase.GetLocalUserId>(GetLocalUserId::class, null, null), p1.get<app.usecase.userItems.GetUserItems>(GetUserItems::class, null, null), p1.get<app.usecase.items.GetItemDetail>(GetItemDetail::class, null, null))
}
