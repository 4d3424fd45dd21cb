package velvitro.reader_kotlin.ui.favorites.viewmodels

import app.usecase.GetLocalUserId
import app.usecase.items.GetItemDetail
import app.usecase.userItems.GetUserItems
import app.usecase.userItems.GetUserItemsPage
import kotlinx.coroutines.CoroutineDispatcher
import velvitro.reader_kotlin.ui.commons.viewmodel.ScopedViewModel

/**
 * The favorites screen is not in this tree: the view model holds what FavoritesViewModelProvider hands it and what fragment_favorites binds.
 */
class FavoritesViewModel(
    uiDispatcher: CoroutineDispatcher,
    private val getUserItemsPage: GetUserItemsPage,
    private val getLocalUserId: GetLocalUserId,
    private val getUserItems: GetUserItems,
    private val getItemDetail: GetItemDetail
) : ScopedViewModel(uiDispatcher)
