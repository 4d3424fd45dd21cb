/*
 * Builds a MoreViewModel from five default, unqualified bindings in the given Koin scope, and
 * ignores the params argument.
 */
package app.di

import app.usecase.GetAppConfig
import app.usecase.ObserveClientLibrary as GetClientLibraryObserver
import app.usecase.GetReaderConfig
import app.usecase.ObserveCount
import velvitro.reader_kotlin.ui.more.viewmodels.MoreViewModel
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.scope.Scope

internal class MoreViewModelFactory private constructor() : Function2<Scope, org.koin.core.parameter.ParametersHolder, MoreViewModel> {
    /**
     * GetClientLibraryObserver is an import alias, so that lookup resolves the
     * ObserveClientLibrary binding. If any of the five types has no definition, Koin throws and no
     * ViewModel is made.
     */
    override fun invoke(
        scope: Scope,
        params: org.koin.core.parameter.ParametersHolder
    ): MoreViewModel = MoreViewModel(
        scope.get(CoroutineDispatcher::class, null, null),
        scope.get(ObserveCount::class, null, null),
        scope.get(GetReaderConfig::class, null, null),
        scope.get(GetAppConfig::class, null, null),
        scope.get(GetClientLibraryObserver::class, null, null)
    )

    companion object {
        val instance = MoreViewModelFactory()
    }
}
