package app.di

import app.usecase.GetReaderConfig
import kotlinx.coroutines.e0
import velvitro.reader_kotlin.ui.gamification.viewmodels.RankingsViewModel
import org.koin.core.scope.Scope

/**
 * RankingsViewModel takes the e0 instance and GetReaderConfig, in that order; both come from p1
 * and any definition parameters are ignored.
 */
object RankingsViewModelProvider : Function2<Scope, l.c.c.i.a, velvitro.reader_kotlin.ui.gamification.viewmodels.RankingsViewModel> {
    override fun invoke(p1: Scope, p2: l.c.c.i.a): velvitro.reader_kotlin.ui.gamification.viewmodels.RankingsViewModel = RankingsViewModel(p1.get<e0>(), p1.get<app.usecase.GetReaderConfig>(GetReaderConfig::class, null, null))
}
