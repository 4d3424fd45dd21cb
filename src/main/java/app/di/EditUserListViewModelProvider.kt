package app.di

import app.usecase.GetLocalUserId
import app.usecase.lists.UserListItemsEditor
import app.usecase.lists.UserListRemover
import kotlinx.coroutines.CoroutineDispatcher
import velvitro.reader_kotlin.ui.lists.viewmodels.EditUserListViewModel
import org.koin.core.scope.Scope

/**
 * Arguments follow the EditUserListViewModel constructor order: CoroutineDispatcher, GetLocalUserId,
 * UserListItemsEditor, UserListRemover. Each is looked up without a qualifier, so the scope must
 * hold exactly one matching definition.
 */
object EditUserListViewModelProvider : Function2<Scope, org.koin.core.parameter.ParametersHolder, velvitro.reader_kotlin.ui.lists.viewmodels.EditUserListViewModel> {
    override fun invoke(p1: Scope, p2: org.koin.core.parameter.ParametersHolder): velvitro.reader_kotlin.ui.lists.viewmodels.EditUserListViewModel = EditUserListViewModel(p1.get<CoroutineDispatcher>(), p1.get<app.usecase.GetLocalUserId>(GetLocalUserId::class, null, null), p1.get<app.usecase.lists.UserListItemsEditor>(UserListItemsEditor::class, null, null), p1.get<app.usecase.lists.UserListRemover>(UserListRemover::class, null, null))
}
