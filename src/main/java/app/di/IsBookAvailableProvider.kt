package app.di

import app.config.repository.UserAccountRepository
import app.usecase.session.IsBookAvailable
import org.koin.core.scope.Scope

/**
 * Builds IsBookAvailable (forwarding a guest invitation) from the scope's UserAccountRepository.
 */
object IsBookAvailableProvider : Function2<Scope, org.koin.core.parameter.ParametersHolder, IsBookAvailable> {
    override fun invoke(p1: Scope, p2: org.koin.core.parameter.ParametersHolder): IsBookAvailable = IsBookAvailable(p1.get(UserAccountRepository::class, null, null))
}
