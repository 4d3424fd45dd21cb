/*
 * Creates a GetItemDetail over the scope's default ReaderRepository and ignores the params
 * argument.
 */
package app.di

import app.config.repository.ReaderRepository
import app.usecase.items.GetItemDetail
import org.koin.core.scope.Scope

internal class ScopedGetItemDetailFactory private constructor() : Function2<Scope, org.koin.core.parameter.ParametersHolder, GetItemDetail> {
    /**
     * Each call builds a fresh GetItemDetail; the repository's lifetime is set by its own binding.
     */
    override fun invoke(
        scope: Scope,
        params: org.koin.core.parameter.ParametersHolder
    ): GetItemDetail = GetItemDetail(
        scope.get(ReaderRepository::class, null, null)
    )

    companion object {
        val instance = ScopedGetItemDetailFactory()
    }
}
