package app.di

import app.config.repository.ReaderRepository
import app.usecase.lists.UserListRemover
import org.koin.core.scope.Scope

/**
 * Builds UserListRemover from the scope's ReaderRepository with no qualifier; p2 parameters are not read.
 */
object UserListRemoverProvider : Function2<Scope, org.koin.core.parameter.ParametersHolder, UserListRemover> {
    /**
     * Resolution fails unless ReaderRepository has an unqualified definition, which the root
     * single provides.
     */
    override fun invoke(p1: Scope, p2: org.koin.core.parameter.ParametersHolder): UserListRemover = UserListRemover(p1.get(ReaderRepository::class, null, null))
}
