package app.di

import app.config.repository.ReaderRepository
import app.usecase.loans.GetLoansByUser
import l.c.c.l.a

/**
 * Builds GetLoansByUser from the ReaderRepository resolved in the given scope; params is not read.
 */
internal class ScopedGetLoansByUserFactory private constructor() : Function2<a, l.c.c.i.a, GetLoansByUser> {
    override fun invoke(
        scope: a,
        params: l.c.c.i.a
    ): GetLoansByUser = GetLoansByUser(
        scope.g(ReaderRepository::class, null, null)
    )

    companion object {
        val instance = ScopedGetLoansByUserFactory()
    }
}
