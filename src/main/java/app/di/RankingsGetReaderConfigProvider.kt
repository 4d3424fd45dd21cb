/*
 * Constructs a GetReaderConfig from the scope's ReaderRepository, one new instance per invoke.
 */
package app.di

import app.config.repository.ReaderRepository
import app.usecase.GetReaderConfig
import org.koin.core.scope.Scope

object RankingsGetReaderConfigProvider : Function2<Scope, org.koin.core.parameter.ParametersHolder, app.usecase.GetReaderConfig> {
    /**
     * RankingsViewModelProvider asks the scope for GetReaderConfig by type, with no qualifier.
     */
    override fun invoke(p1: Scope, p2: org.koin.core.parameter.ParametersHolder): app.usecase.GetReaderConfig = GetReaderConfig(p1.get<app.config.repository.ReaderRepository>(ReaderRepository::class, null, null))
}
