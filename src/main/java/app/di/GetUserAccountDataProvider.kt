/*
 * appModule registers this as a factory, so each lookup builds a new GetUserAccountData over the
 * one UserAccountRepository single.
 */
package app.di

import app.config.repository.UserAccountRepository
import app.usecase.session.GetUserAccountData
import org.koin.core.scope.Scope

/**
 * Builds GetUserAccountData (the account header) from the scope's UserAccountRepository.
 */
object GetUserAccountDataProvider : Function2<Scope, org.koin.core.parameter.ParametersHolder, GetUserAccountData> {
    override fun invoke(p1: Scope, p2: org.koin.core.parameter.ParametersHolder): GetUserAccountData = GetUserAccountData(p1.get(UserAccountRepository::class, null, null))
}
