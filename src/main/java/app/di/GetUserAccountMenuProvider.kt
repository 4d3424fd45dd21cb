/*
 * appModule registers this as a factory, so every lookup gets a new GetUserAccountMenu, all built
 * over the shared UserAccountRepository single.
 */
package app.di

import app.config.repository.UserAccountRepository
import app.usecase.session.GetUserAccountMenu
import org.koin.core.scope.Scope

/**
 * Builds GetUserAccountMenu (the account menu) from the scope's UserAccountRepository.
 */
object GetUserAccountMenuProvider : Function2<Scope, org.koin.core.parameter.ParametersHolder, GetUserAccountMenu> {
    override fun invoke(p1: Scope, p2: org.koin.core.parameter.ParametersHolder): GetUserAccountMenu = GetUserAccountMenu(p1.get(UserAccountRepository::class, null, null))
}
