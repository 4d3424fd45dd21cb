package app.di

import app.config.repository.ReaderRepository
import app.usecase.profile.GetUserProfile
import l.c.c.l.a

/**
 * Builds GetUserProfile from the ReaderRepository resolved in the given scope; params is ignored.
 */
internal class ScopedGetUserProfileFactory private constructor() : Function2<a, l.c.c.i.a, GetUserProfile> {
    override fun invoke(
        scope: a,
        params: l.c.c.i.a
    ): GetUserProfile = GetUserProfile(
        scope.g(ReaderRepository::class, null, null)
    )

    companion object {
        val instance = ScopedGetUserProfileFactory()
    }
}
