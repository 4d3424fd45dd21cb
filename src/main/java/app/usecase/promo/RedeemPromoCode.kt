/*
 * Sends a promo code string to the reader repository and returns its Boolean result flow
 * unchanged.
 */
package app.usecase.promo

import app.config.repository.ReaderRepository
import kotlinx.coroutines.flow.Flow

class RedeemPromoCode(private val repository: ReaderRepository) {
    fun execute(promoCode: String): Flow<Boolean> {
        return repository.redeemPromoCode(promoCode)
    }
}
