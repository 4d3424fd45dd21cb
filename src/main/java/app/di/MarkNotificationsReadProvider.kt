/*
 * Builds a MarkNotificationsRead for Koin from the scope's ReaderRepository; p2 is not read.
 */
package app.di

import app.config.repository.ReaderRepository
import app.usecase.MarkNotificationsRead
import org.koin.core.scope.Scope

object MarkNotificationsReadProvider : Function2<Scope, org.koin.core.parameter.ParametersHolder, app.usecase.MarkNotificationsRead> {
    /**
     * Each call constructs a fresh instance; any reuse depends on how the definition is
     * registered.
     */
    override fun invoke(p1: Scope, p2: org.koin.core.parameter.ParametersHolder): app.usecase.MarkNotificationsRead = MarkNotificationsRead(p1.get<app.config.repository.ReaderRepository>(ReaderRepository::class, null, null))
}
