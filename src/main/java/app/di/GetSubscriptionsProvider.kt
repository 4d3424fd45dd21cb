package app.di

import app.config.repository.UserAccountRepository
import app.usecase.session.GetSubscriptions
import org.koin.core.scope.Scope

/**
 * Builds GetSubscriptions (the guest invitations) from the scope's UserAccountRepository.
 */
object GetSubscriptionsProvider : Function2<Scope, org.koin.core.parameter.ParametersHolder, GetSubscriptions> {
    override fun invoke(p1: Scope, p2: org.koin.core.parameter.ParametersHolder): GetSubscriptions = GetSubscriptions(p1.get(UserAccountRepository::class, null, null))
}
