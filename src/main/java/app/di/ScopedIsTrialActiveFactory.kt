/*
 * Creates an IsTrialActive from the scope's default UserAccountRepository binding, not from
 * ReaderRepository like the sibling factories. Params is ignored.
 */
package app.di

import app.config.repository.UserAccountRepository
import app.usecase.session.IsTrialActive
import org.koin.core.scope.Scope

internal class ScopedIsTrialActiveFactory private constructor() : Function2<Scope, org.koin.core.parameter.ParametersHolder, IsTrialActive> {
    override fun invoke(
        scope: Scope,
        params: org.koin.core.parameter.ParametersHolder
    ): IsTrialActive = IsTrialActive(
        scope.get(UserAccountRepository::class, null, null)
    )

    companion object {
        // The factory keeps no state, so one shared instance covers every call.
        val instance = ScopedIsTrialActiveFactory()
    }
}
