package app.di

import app.config.repository.UserAccountRepository
import app.usecase.session.ForwardInvitation
import org.koin.core.scope.Scope

/**
 * Builds ForwardInvitation (forwarding a guest invitation) from the scope's UserAccountRepository.
 */
object ForwardInvitationProvider : Function2<Scope, org.koin.core.parameter.ParametersHolder, ForwardInvitation> {
    /**
     * UserAccountRepository is the root single from UserAccountRepositoryProvider, shared with the
     * other account use cases.
     */
    override fun invoke(p1: Scope, p2: org.koin.core.parameter.ParametersHolder): ForwardInvitation = ForwardInvitation(p1.get(UserAccountRepository::class, null, null))
}
