/*
 * Supplies a RedeemPromoCode to Koin, wiring in the ReaderRepository resolved from scope p1.
 */
package app.di

import app.config.repository.ReaderRepository
import app.usecase.promo.RedeemPromoCode
import org.koin.core.scope.Scope

object RedeemPromoCodeProvider : Function2<Scope, org.koin.core.parameter.ParametersHolder, app.usecase.promo.RedeemPromoCode> {
    /**
     * The lookup is by class only, and any definition parameters in p2 are ignored.
     */
    override fun invoke(p1: Scope, p2: org.koin.core.parameter.ParametersHolder): app.usecase.promo.RedeemPromoCode = RedeemPromoCode(p1.get<app.config.repository.ReaderRepository>(ReaderRepository::class, null, null))
}
