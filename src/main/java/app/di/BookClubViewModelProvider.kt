package app.di

import core.data.session.PreferencesHandler
import org.koin.core.scope.Scope
import velvitro.reader_kotlin.ui.bookclub.viewmodels.BookClubViewModel

/**
 * BookClubViewModel reads the stored configuration and session through PreferencesHandler;
 * definition parameters in p2 are not used.
 */
object BookClubViewModelProvider : Function2<Scope, org.koin.core.parameter.ParametersHolder, BookClubViewModel> {
    /**
     * This is resolved from p1, so a scoped PreferencesHandler would win over the root single
     * inside that scope.
     */
    override fun invoke(p1: Scope, p2: org.koin.core.parameter.ParametersHolder): BookClubViewModel = BookClubViewModel(p1.get(PreferencesHandler::class, null, null))
}
