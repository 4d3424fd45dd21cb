package app.di

import app.config.repository.ReaderRepository
import app.usecase.session.DeleteAccount
import org.koin.core.scope.Scope

/**
 * Builds DeleteAccount (the account deletion) from the scope's ReaderRepository.
 */
object DeleteAccountProvider : Function2<Scope, org.koin.core.parameter.ParametersHolder, DeleteAccount> {
    /**
     * Deletion goes through the same ReaderRepository single that every other use case uses.
     */
    override fun invoke(p1: Scope, p2: org.koin.core.parameter.ParametersHolder): DeleteAccount = DeleteAccount(p1.get(ReaderRepository::class, null, null))
}
