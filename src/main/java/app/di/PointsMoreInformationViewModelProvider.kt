package app.di

import app.usecase.config.GetCurrentConfig
import kotlinx.coroutines.e0
import velvitro.reader_kotlin.ui.gamification.viewmodels.PointsMoreInformationViewModel
import org.koin.core.scope.Scope

/**
 * Argument order must match the PointsMoreInformationViewModel constructor: the e0 instance first,
 * then GetCurrentConfig, each resolved from p1 without a qualifier.
 */
object PointsMoreInformationViewModelProvider : Function2<Scope, l.c.c.i.a, velvitro.reader_kotlin.ui.gamification.viewmodels.PointsMoreInformationViewModel> {
    override fun invoke(p1: Scope, p2: l.c.c.i.a): velvitro.reader_kotlin.ui.gamification.viewmodels.PointsMoreInformationViewModel = PointsMoreInformationViewModel(p1.get<e0>(), p1.get<app.usecase.config.GetCurrentConfig>(GetCurrentConfig::class, null, null))
}
