package app.di

import app.config.repository.UserAccountRepository
import app.usecase.session.IsTrialActive
import l.c.c.l.a

/**
 * Unlike the other use-case factories here, this one resolves UserAccountRepository rather than
 * ReaderRepository; params is unused.
 */
internal class ScopedIsTrialActiveFactory private constructor() : Function2<a, l.c.c.i.a, IsTrialActive> {
    override fun invoke(
        scope: a,
        params: l.c.c.i.a
    ): IsTrialActive = IsTrialActive(
        scope.g(UserAccountRepository::class, null, null)
    )

    companion object {
        val instance = ScopedIsTrialActiveFactory()
    }
}
