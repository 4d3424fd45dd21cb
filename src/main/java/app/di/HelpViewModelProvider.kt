package app.di

import app.usecase.GetReaderConfig
import kotlinx.coroutines.e0
import velvitro.reader_kotlin.ui.help.viewmodels.HelpViewModel
import org.koin.core.scope.Scope

/**
 * HelpViewModel receives e0 then GetReaderConfig, matching its constructor; definition parameters
 * in p2 are not used.
 */
object HelpViewModelProvider : Function2<Scope, l.c.c.i.a, velvitro.reader_kotlin.ui.help.viewmodels.HelpViewModel> {
    override fun invoke(p1: Scope, p2: l.c.c.i.a): velvitro.reader_kotlin.ui.help.viewmodels.HelpViewModel = HelpViewModel(p1.get<e0>(), p1.get<app.usecase.GetReaderConfig>(GetReaderConfig::class, null, null))
}
