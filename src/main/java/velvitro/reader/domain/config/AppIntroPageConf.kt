/*
 * Holds one intro page's settings: text, link, plain and signed image URLs, a secondsToShow
 * duration and a malfunction flag. Equality, hashing and copy come from the data class over all
 * eleven properties. introPageId is the only var, so reassigning it changes equals and hashCode.
 */
package velvitro.reader.domain.config

data class AppIntroPageConf(
    var introPageId: Int,
    val hostId: Int,
    val header: String?,
    val description: String?,
    val imageUrl: String?,
    val imageAltText: String,
    val hyperlink: String?,
    val hyperlinkButtonText: String?,
    val secondsToShow: Long,
    val signedImageUrl: String,
    val malfunction: Boolean) {
    /**
     * Labels differ from property names: introPageId prints as id and malfunction as
     * isMalfunction.
     */
    override fun toString(): String {
        return "AppIntroPageConf(" +
                "id=$introPageId, " +
                "hostId=$hostId, " +
                "header=$header, " +
                "description=$description, " +
                "imageUrl=$imageUrl, " +
                "imageAltText=$imageAltText, " +
                "hyperlink=$hyperlink, " +
                "hyperlinkButtonText=$hyperlinkButtonText, " +
                "secondsToShow=$secondsToShow, " +
                "signedImageUrl=$signedImageUrl, " +
                "isMalfunction=$malfunction" +
                ")"
    }
}
