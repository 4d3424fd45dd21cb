/*
 * Registered as a factory in appModule. UserAccountViewModelFactory resolves it, and each of those
 * lookups builds a new instance over the ReaderRepository single.
 */
package app.di

import app.config.repository.ReaderRepository
import app.usecase.ObserveClientLibrary
import org.koin.core.scope.Scope

/**
 * Builds ObserveClientLibrary from the scope's ReaderRepository.
 */
object ObserveClientLibraryProvider : Function2<Scope, org.koin.core.parameter.ParametersHolder, ObserveClientLibrary> {
    override fun invoke(p1: Scope, p2: org.koin.core.parameter.ParametersHolder): ObserveClientLibrary = ObserveClientLibrary(p1.get(ReaderRepository::class, null, null))
}
