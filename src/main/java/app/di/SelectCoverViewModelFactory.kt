package app.di

import velvitro.reader_kotlin.ui.lists.viewmodels.SelectCoverViewModel
import kotlinx.coroutines.e0
import l.c.c.l.a

/**
 * Needs only the e0 binding from the scope; the params argument is never read.
 */
internal class SelectCoverViewModelFactory private constructor() : Function2<a, l.c.c.i.a, SelectCoverViewModel> {
    override fun invoke(
        scope: a,
        params: l.c.c.i.a
    ): SelectCoverViewModel = SelectCoverViewModel(
        scope.g(e0::class, null, null)
    )

    companion object {
        val instance = SelectCoverViewModelFactory()
    }
}
