package app.di

import app.usecase.GetReaderConfig
import kotlinx.coroutines.CoroutineDispatcher
import velvitro.reader_kotlin.ui.help.viewmodels.HelpViewModel
import org.koin.core.scope.Scope

/**
 * HelpViewModel receives CoroutineDispatcher then GetReaderConfig, matching its constructor; definition parameters
 * in p2 are not used.
 */
object HelpViewModelProvider : Function2<Scope, org.koin.core.parameter.ParametersHolder, velvitro.reader_kotlin.ui.help.viewmodels.HelpViewModel> {
    override fun invoke(p1: Scope, p2: org.koin.core.parameter.ParametersHolder): velvitro.reader_kotlin.ui.help.viewmodels.HelpViewModel = HelpViewModel(p1.get<CoroutineDispatcher>(), p1.get<app.usecase.GetReaderConfig>(GetReaderConfig::class, null, null))
}
