package app.di

import app.config.repository.ReaderRepository
import app.usecase.GetLastUpdate
import org.koin.core.scope.Scope

/**
 * Builds GetLastUpdate from the scope's ReaderRepository; any definition parameters passed in p2
 * go unused.
 */
object GetLastUpdateProvider : Function2<Scope, org.koin.core.parameter.ParametersHolder, app.usecase.GetLastUpdate> {
    override fun invoke(p1: Scope, p2: org.koin.core.parameter.ParametersHolder): app.usecase.GetLastUpdate = GetLastUpdate(p1.get<app.config.repository.ReaderRepository>(ReaderRepository::class, null, null))
}
