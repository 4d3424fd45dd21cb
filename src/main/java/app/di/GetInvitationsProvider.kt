/*
 * Registered as a factory in appModule, so every lookup builds a new GetInvitations, while all of
 * them share the UserAccountRepository single.
 */
package app.di

import app.config.repository.UserAccountRepository
import app.usecase.session.GetInvitations
import org.koin.core.scope.Scope

/**
 * Builds GetInvitations (the guest invitations) from the scope's UserAccountRepository.
 */
object GetInvitationsProvider : Function2<Scope, org.koin.core.parameter.ParametersHolder, GetInvitations> {
    override fun invoke(p1: Scope, p2: org.koin.core.parameter.ParametersHolder): GetInvitations = GetInvitations(p1.get(UserAccountRepository::class, null, null))
}
