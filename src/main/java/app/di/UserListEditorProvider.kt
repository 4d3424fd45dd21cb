/*
 * Constructs a UserListEditor for Koin, passing it the ReaderRepository resolved without a
 * qualifier from p1.
 */
package app.di

import app.config.repository.ReaderRepository
import app.usecase.lists.UserListEditor
import org.koin.core.scope.Scope

object UserListEditorProvider : Function2<Scope, org.koin.core.parameter.ParametersHolder, app.usecase.lists.UserListEditor> {
    /**
     * Each invoke returns a new UserListEditor, and p2 is unused.
     */
    override fun invoke(p1: Scope, p2: org.koin.core.parameter.ParametersHolder): app.usecase.lists.UserListEditor = UserListEditor(p1.get<app.config.repository.ReaderRepository>(ReaderRepository::class, null, null))
}
