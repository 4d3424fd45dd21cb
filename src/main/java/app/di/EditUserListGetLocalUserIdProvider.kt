/*
 * Supplies GetLocalUserId for the EditUserListActivity scope in appModule. There it is scoped, so
 * one activity scope reuses a single instance over the shared ReaderRepository single.
 */
package app.di

import app.config.repository.ReaderRepository
import app.usecase.GetLocalUserId
import org.koin.core.scope.Scope

/**
 * Same construction as GetLocalUserIdProvider: GetLocalUserId over ReaderRepository, p2 ignored.
 */
object EditUserListGetLocalUserIdProvider : Function2<Scope, org.koin.core.parameter.ParametersHolder, app.usecase.GetLocalUserId> {
    override fun invoke(p1: Scope, p2: org.koin.core.parameter.ParametersHolder): app.usecase.GetLocalUserId = GetLocalUserId(p1.get<app.config.repository.ReaderRepository>(ReaderRepository::class, null, null))
}
