package app.di

import app.usecase.GetLastUpdate
import app.usecase.items.GetItemDetail
import app.usecase.loans.GetLoansByUser
import app.core.usecase.lists.FollowedListsUseCase
import velvitro.reader_kotlin.ui.lists.viewmodels.FollowedUserListsViewModel
import kotlinx.coroutines.e0
import l.c.c.l.a

/**
 * Arguments must follow the FollowedUserListsViewModel constructor order; every lookup is
 * unqualified, so it takes the scope's default binding of each type.
 */
internal class FollowedUserListsViewModelFactory private constructor() : Function2<a, l.c.c.i.a, FollowedUserListsViewModel> {
    override fun invoke(
        scope: a,
        params: l.c.c.i.a
    ): FollowedUserListsViewModel = FollowedUserListsViewModel(
        scope.g(e0::class, null, null),
        scope.g(GetLastUpdate::class, null, null),
        scope.g(FollowedListsUseCase::class, null, null),
        scope.g(GetItemDetail::class, null, null),
        scope.g(GetLoansByUser::class, null, null)
    )

    companion object {
        // Single shared instance; the private constructor leaves no other way to create one.
        val instance = FollowedUserListsViewModelFactory()
    }
}
