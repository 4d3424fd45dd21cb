package app.di

import app.config.repository.ReaderRepository
import app.usecase.loans.GetFollowedAuthors
import org.koin.core.scope.Scope

/**
 * Builds GetFollowedAuthors from the ReaderRepository resolved in the given scope; params is not read.
 */
internal class ScopedGetFollowedAuthorsFactory private constructor() : Function2<Scope, org.koin.core.parameter.ParametersHolder, GetFollowedAuthors> {
    /**
     * Registered with factory in the root, so each get() builds a new GetFollowedAuthors over the
     * shared repository.
     */
    override fun invoke(
        scope: Scope,
        params: org.koin.core.parameter.ParametersHolder
    ): GetFollowedAuthors = GetFollowedAuthors(
        scope.get(ReaderRepository::class, null, null)
    )

    companion object {
        // The private constructor leaves instance as the only object.
        val instance = ScopedGetFollowedAuthorsFactory()
    }
}
