package velvitro.reader.domain.login

/**
 * The patron's session after a log in: identity, profile data and the OAuth tokens (null when the
 * server sent none). The locale is the language the server keeps for the user.
 */
data class LoginOtk(
    val userId: String,
    val externalId: String,
    val name: String,
    val email: String,
    val session: String,
    val profilePictureUrl: String,
    val customer: String,
    val language: String,
    val lastLogin: Long,
    val gender: String,
    val birthDate: String,
    val address: String,
    val zipCode: String,
    val city: String,
    val state: String,
    val country: String,
    val phone: String,
    val observations: String,
    val autoAcceptHolds: Boolean,
    val termsAccepted: Boolean,
    val fax: String,
    val contactPerson: String,
    val addressType: String,
    val countryOrigin: String,
    val courseGroup: String,
    val academicYear: String,
    val centre: String,
    val department: String,
    val course: String,
    val trainingCycle: String,
    val company: String,
    val position: String,
    val tutorsFilled: Boolean,
    val refreshToken: String?,
    val accessToken: String?,
    val expiresIn: Long,
    val code: String,
    val function: String,
    val showRecommendations: Boolean
) {
    /**
     * This is read from language on every access and stores nothing. Because it is declared
     * outside the constructor, copy() and componentN() leave it out. Equality still covers it
     * through language, so two sessions with the same language always report the same locale.
     */
    val locale: String
        get() = language
}
