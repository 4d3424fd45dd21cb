/*
 * Builds UserAccountViewModel for appModule's viewModel definition. Each dependency is looked up
 * by type in the requesting scope, falling back to the root. Inside MainActivity's scope,
 * GetLocalUserId is therefore the scoped instance, while the account use cases are fresh factory
 * objects.
 */
package app.di

import app.usecase.GetLocalUserId
import app.usecase.ObserveClientLibrary
import app.usecase.session.GetUserAccountData
import app.usecase.session.GetUserAccountMenu
import app.usecase.session.DeleteAccount
import velvitro.reader_kotlin.ui.user.viewmodels.UserAccountViewModel
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.scope.Scope

/**
 * Resolves the six dependencies in the order UserAccountViewModel's constructor takes them; params is unused.
 */
internal class UserAccountViewModelFactory private constructor() : Function2<Scope, org.koin.core.parameter.ParametersHolder, UserAccountViewModel> {
    override fun invoke(
        scope: Scope,
        params: org.koin.core.parameter.ParametersHolder
    ): UserAccountViewModel = UserAccountViewModel(
        scope.get(CoroutineDispatcher::class, null, null),
        scope.get(GetUserAccountData::class, null, null),
        scope.get(GetUserAccountMenu::class, null, null),
        scope.get(GetLocalUserId::class, null, null),
        scope.get(DeleteAccount::class, null, null),
        scope.get(ObserveClientLibrary::class, null, null)
    )

    companion object {
        // The private constructor makes this companion value the single instance that appModule
        // passes as the definition.
        val instance = UserAccountViewModelFactory()
    }
}
