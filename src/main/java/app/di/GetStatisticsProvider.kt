package app.di

import app.config.repository.GamificationRepository
import app.usecase.config.GetStatistics
import org.koin.core.scope.Scope

/**
 * Unlike most use cases here, GetStatistics depends on GamificationRepository rather than
 * ReaderRepository; p2 is unused.
 */
object GetStatisticsProvider : Function2<Scope, org.koin.core.parameter.ParametersHolder, app.usecase.config.GetStatistics> {
    /**
     * This is resolved without a qualifier, so it fails at get() unless an unnamed
     * GamificationRepository is defined, as the root single is.
     */
    override fun invoke(p1: Scope, p2: org.koin.core.parameter.ParametersHolder): app.usecase.config.GetStatistics = GetStatistics(p1.get<app.config.repository.GamificationRepository>(GamificationRepository::class, null, null))
}
