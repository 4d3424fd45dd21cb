package app.di

import app.config.repository.ReaderRepository
import app.usecase.lists.UserListItemsEditor
import org.koin.core.scope.Scope

/**
 * Builds UserListItemsEditor from the scope's ReaderRepository with no qualifier; p2 parameters are not read.
 */
object UserListItemsEditorProvider : Function2<Scope, org.koin.core.parameter.ParametersHolder, UserListItemsEditor> {
    /**
     * Each get() builds a new editor, which shares the single ReaderRepository with the list
     * remover.
     */
    override fun invoke(p1: Scope, p2: org.koin.core.parameter.ParametersHolder): UserListItemsEditor = UserListItemsEditor(p1.get(ReaderRepository::class, null, null))
}
