package app.di

import app.config.repository.ReaderRepository
import app.usecase.loans.GetLoansByUser
import org.koin.core.scope.Scope

/**
 * Builds GetLoansByUser from the ReaderRepository resolved in the given scope; params is not read.
 */
internal class ScopedGetLoansByUserFactory private constructor() : Function2<Scope, org.koin.core.parameter.ParametersHolder, GetLoansByUser> {
    override fun invoke(
        scope: Scope,
        params: org.koin.core.parameter.ParametersHolder
    ): GetLoansByUser = GetLoansByUser(
        scope.get(ReaderRepository::class, null, null)
    )

    companion object {
        val instance = ScopedGetLoansByUserFactory()
    }
}
