/*
 * One scoring row holding an activity type with its value, amount and subtotal as given.
 */
package velvitro.reader.domain.gamification

data class ScoreDetail(
    val type: ScoreDetailType,
    val value: Int,
    val amount: Int,
    val subTotal: Int
) {
    enum class ScoreDetailType {
        CHECKOUTS, RATINGS, COMMENTS, CONSUMED;
    }
}
