package app.di

import app.usecase.GetAppConfig
import app.core.usecase.GetClientLibraryObserver
import app.usecase.GetReaderConfig
import app.usecase.ObserveCount
import velvitro.reader_kotlin.ui.more.viewmodels.MoreViewModel
import kotlinx.coroutines.e0
import l.c.c.l.a

/**
 * Five lookups follow MoreViewModel's constructor order; each type must be bound in the scope, or
 * that lookup fails at resolution.
 */
internal class MoreViewModelFactory private constructor() : Function2<a, l.c.c.i.a, MoreViewModel> {
    override fun invoke(
        scope: a,
        params: l.c.c.i.a
    ): MoreViewModel = MoreViewModel(
        scope.g(e0::class, null, null),
        scope.g(ObserveCount::class, null, null),
        scope.g(GetReaderConfig::class, null, null),
        scope.g(GetAppConfig::class, null, null),
        scope.g(GetClientLibraryObserver::class, null, null)
    )

    companion object {
        val instance = MoreViewModelFactory()
    }
}
