package velvitro.reader.domain.gamification

/**
 * The texts of the points information screen.
 */
data class Statistics(
    val title: String,
    val subTitle: String,
    val toBorrow: String,
    val toComment: String,
    val toConsume: String,
    val toValue: String
)
