package app.di

import app.config.repository.UserAccountRepository
import app.usecase.session.GetActiveSession
import org.koin.core.scope.Scope

/**
 * Builds GetActiveSession (the account header) from the scope's UserAccountRepository.
 */
object GetActiveSessionProvider : Function2<Scope, org.koin.core.parameter.ParametersHolder, GetActiveSession> {
    override fun invoke(p1: Scope, p2: org.koin.core.parameter.ParametersHolder): GetActiveSession = GetActiveSession(p1.get(UserAccountRepository::class, null, null))
}
