package app.di

import app.config.repository.GamificationRepository
import app.usecase.config.GetCurrentConfig
import org.koin.core.scope.Scope

/**
 * Unlike most use cases here, GetCurrentConfig depends on GamificationRepository rather than
 * ReaderRepository; p2 is unused.
 */
object GetCurrentConfigProvider : Function2<Scope, org.koin.core.parameter.ParametersHolder, app.usecase.config.GetCurrentConfig> {
    override fun invoke(p1: Scope, p2: org.koin.core.parameter.ParametersHolder): app.usecase.config.GetCurrentConfig = GetCurrentConfig(p1.get<app.config.repository.GamificationRepository>(GamificationRepository::class, null, null))
}
