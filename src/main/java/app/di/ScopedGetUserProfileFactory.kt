/*
 * Creates a GetUserProfile over the default ReaderRepository of the given Koin scope, with params
 * ignored.
 */
package app.di

import app.config.repository.ReaderRepository
import app.usecase.profile.GetUserProfile
import org.koin.core.scope.Scope

internal class ScopedGetUserProfileFactory private constructor() : Function2<Scope, org.koin.core.parameter.ParametersHolder, GetUserProfile> {
    /**
     * Every call yields a new GetUserProfile; whether the repository is reused depends on how
     * ReaderRepository is bound.
     */
    override fun invoke(
        scope: Scope,
        params: org.koin.core.parameter.ParametersHolder
    ): GetUserProfile = GetUserProfile(
        scope.get(ReaderRepository::class, null, null)
    )

    companion object {
        val instance = ScopedGetUserProfileFactory()
    }
}
