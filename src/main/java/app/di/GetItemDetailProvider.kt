/*
 * Supplies Koin with a new GetItemDetail on each invoke, wired to the scope's ReaderRepository.
 */
package app.di

import app.config.repository.ReaderRepository
import app.usecase.items.GetItemDetail
import org.koin.core.scope.Scope

object GetItemDetailProvider : Function2<Scope, org.koin.core.parameter.ParametersHolder, app.usecase.items.GetItemDetail> {
    /**
     * The ReaderRepository lookup uses no qualifier or parameters, and p2 is unused.
     */
    override fun invoke(p1: Scope, p2: org.koin.core.parameter.ParametersHolder): app.usecase.items.GetItemDetail = GetItemDetail(p1.get<app.config.repository.ReaderRepository>(ReaderRepository::class, null, null))
}
