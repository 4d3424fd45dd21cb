package app.di

import app.usecase.GetReaderConfig
import kotlinx.coroutines.CoroutineDispatcher
import velvitro.reader_kotlin.ui.gamification.viewmodels.RankingsViewModel
import org.koin.core.scope.Scope

/**
 * RankingsViewModel takes the CoroutineDispatcher instance and GetReaderConfig, in that order; both come from p1
 * and any definition parameters are ignored.
 */
object RankingsViewModelProvider : Function2<Scope, org.koin.core.parameter.ParametersHolder, velvitro.reader_kotlin.ui.gamification.viewmodels.RankingsViewModel> {
    override fun invoke(p1: Scope, p2: org.koin.core.parameter.ParametersHolder): velvitro.reader_kotlin.ui.gamification.viewmodels.RankingsViewModel = RankingsViewModel(p1.get<CoroutineDispatcher>(), p1.get<app.usecase.GetReaderConfig>(GetReaderConfig::class, null, null))
}
