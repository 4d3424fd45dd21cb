package app.di

import app.config.repository.UserAccountRepository
import app.usecase.session.GetSessionList
import org.koin.core.scope.Scope

/**
 * Builds GetSessionList (the account menu) from the scope's UserAccountRepository.
 */
object GetSessionListProvider : Function2<Scope, org.koin.core.parameter.ParametersHolder, GetSessionList> {
    override fun invoke(p1: Scope, p2: org.koin.core.parameter.ParametersHolder): GetSessionList = GetSessionList(p1.get(UserAccountRepository::class, null, null))
}
