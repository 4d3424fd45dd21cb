package app.di

import velvitro.reader_kotlin.ui.lists.viewmodels.SelectCoverViewModel
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.scope.Scope

/**
 * Needs only the CoroutineDispatcher binding from the scope; the params argument is never read.
 */
internal class SelectCoverViewModelFactory private constructor() : Function2<Scope, org.koin.core.parameter.ParametersHolder, SelectCoverViewModel> {
    override fun invoke(
        scope: Scope,
        params: org.koin.core.parameter.ParametersHolder
    ): SelectCoverViewModel = SelectCoverViewModel(
        scope.get(CoroutineDispatcher::class, null, null)
    )

    companion object {
        val instance = SelectCoverViewModelFactory()
    }
}
