/*
 * Builds a FollowedUserListsViewModel from five dependencies resolved from the given Koin scope,
 * in the ViewModel's constructor order. Each lookup has no qualifier and no parameters, so the
 * default bindings are used and params is never read.
 */
package app.di

import app.usecase.GetLocalUserId
import app.usecase.items.GetItemDetail
import app.usecase.loans.GetFollowedAuthors
import app.core.usecase.lists.FollowedListsUseCase
import velvitro.reader_kotlin.ui.lists.viewmodels.FollowedUserListsViewModel
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.scope.Scope

/**
 * Function2 over Scope and ParametersHolder is the shape of a Koin definition with a Scope
 * receiver.
 */
internal class FollowedUserListsViewModelFactory private constructor() : Function2<Scope, org.koin.core.parameter.ParametersHolder, FollowedUserListsViewModel> {
    override fun invoke(
        scope: Scope,
        params: org.koin.core.parameter.ParametersHolder
    ): FollowedUserListsViewModel = FollowedUserListsViewModel(
        scope.get(CoroutineDispatcher::class, null, null),
        scope.get(GetLocalUserId::class, null, null),
        scope.get(FollowedListsUseCase::class, null, null),
        scope.get(GetItemDetail::class, null, null),
        scope.get(GetFollowedAuthors::class, null, null)
    )

    companion object {
        val instance = FollowedUserListsViewModelFactory()
    }
}
