package velvitro.reader.domain.profile

/**
 * The picture and colour of a user's profile, as shown in the rankings.
 */
class UserProfile(
    val userId: String,
    private val picture: String,
    private val color: String
) {
    /**
     * Not a data class, so two profiles with equal fields are not equal.
     */
    fun getPicture(): String = picture

    fun getColor(): String = color
}
