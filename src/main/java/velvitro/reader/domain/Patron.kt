package velvitro.reader.domain

/**
 * The logged-in patron's profile and the settings the app changes on the server (terms,
 * automatic hold acceptance, recommendations, locale).
 */
data class Patron(
    val id: String,
    val name: String,
    val email: String,
    val locale: String,
    var termsAccepted: Boolean,
    val autoAcceptHolds: Boolean,
    val showRecommendations: Boolean
)
