package app.di

import app.usecase.config.GetStatistics
import kotlinx.coroutines.CoroutineDispatcher
import velvitro.reader_kotlin.ui.gamification.viewmodels.PointsMoreInformationViewModel
import org.koin.core.scope.Scope

/**
 * Argument order must match the PointsMoreInformationViewModel constructor: the CoroutineDispatcher instance first,
 * then GetStatistics, each resolved from p1 without a qualifier.
 */
object PointsMoreInformationViewModelProvider : Function2<Scope, org.koin.core.parameter.ParametersHolder, velvitro.reader_kotlin.ui.gamification.viewmodels.PointsMoreInformationViewModel> {
    override fun invoke(p1: Scope, p2: org.koin.core.parameter.ParametersHolder): velvitro.reader_kotlin.ui.gamification.viewmodels.PointsMoreInformationViewModel = PointsMoreInformationViewModel(p1.get<CoroutineDispatcher>(), p1.get<app.usecase.config.GetStatistics>(GetStatistics::class, null, null))
}
