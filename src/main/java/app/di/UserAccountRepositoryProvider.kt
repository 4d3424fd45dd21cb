/*
 * appModule registers this as a single, so the Preferences and ApiService resolved here are
 * captured once. Every use case asking for UserAccountRepository shares that instance.
 */
package app.di

import app.config.repository.UserAccountRepository
import app.config.source.ApiService
import app.config.source.Preferences
import org.koin.core.scope.Scope

/**
 * Builds UserAccountRepository from the scope's Preferences and ApiService.
 */
object UserAccountRepositoryProvider : Function2<Scope, org.koin.core.parameter.ParametersHolder, UserAccountRepository> {
    override fun invoke(p1: Scope, p2: org.koin.core.parameter.ParametersHolder): UserAccountRepository = UserAccountRepository(p1.get(Preferences::class, null, null), p1.get(ApiService::class, null, null))
}
