/*
 * Holds one score-detail row for display: its type and three Int values, value, amount and
 * subTotal. Equality and hash cover all four fields, so two rows match only when every one is the
 * same.
 */
package app.gamification.model

import velvitro.reader.domain.gamification.ScoreDetail

class ScoreDetailUi(
        // UI properties
        val type: ScoreDetail.ScoreDetailType,
        val value: Int,
        val amount: Int,
        val subTotal: Int
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScoreDetailUi) return false

        if (type != other.type) return false
        if (value != other.value) return false
        if (amount != other.amount) return false
        if (subTotal != other.subTotal) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from the type's hash, then folds in value, amount and subTotal, multiplying by 31
        // before each.
        var result = type.hashCode()
        result = 31 * result + value
        result = 31 * result + amount
        result = 31 * result + subTotal
        return result
    }

    override fun toString(): String {
        return "ScoreDetailUi(type=$type, value=$value, amount=$amount, subTotal=$subTotal)"
    }
}
