package velvitro.reader.domain

/**
 * View visibilities (View.VISIBLE, View.GONE) of the sections of the More menu.
 */
data class ItemsVisibility(
    val historyVisibility: Int,
    val visualizationVisibility: Int,
    val bookclubVisibility: Int,
    val statisticsVisibility: Int,
    val helpVisibility: Int,
    val settingsVisibility: Int,
    val purchaseSuggestionVisibility: Int,
    val introductionVisibility: Int,
    val holdVisibility: Int,
    val onBoardingVisibility: Int,
    val challengesVisibility: Int,
    val gamificationVisibility: Int,
    val supportVisibility: Int,
    val recommendVisibility: Int
)
