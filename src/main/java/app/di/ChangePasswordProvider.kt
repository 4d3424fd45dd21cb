package app.di

import app.config.repository.ReaderRepository
import app.usecase.ChangePassword
import org.koin.core.scope.Scope

/**
 * ChangePassword receives the ReaderRepository; definition parameters in p2 are not used.
 */
object ChangePasswordProvider : Function2<Scope, org.koin.core.parameter.ParametersHolder, ChangePassword> {
    /**
     * Each call builds a new ChangePassword, but all of them share the one ReaderRepository
     * single.
     */
    override fun invoke(p1: Scope, p2: org.koin.core.parameter.ParametersHolder): ChangePassword = ChangePassword(p1.get(ReaderRepository::class, null, null))
}
