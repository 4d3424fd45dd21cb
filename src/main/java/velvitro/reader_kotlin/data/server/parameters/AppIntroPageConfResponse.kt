/*
 * Gson model for one intro page config, read from the JSON keys named in its annotations. Every
 * property has a default, so a key that is absent leaves that default in place. Its equals and
 * hashCode are overridden together so that two configs with the same shown content count as equal.
 */
package velvitro.reader_kotlin.data.server.parameters

import com.google.gson.annotations.SerializedName
import velvitro.reader.utils.StringUtil

data class AppIntroPageConfResponse(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("hostId") val hostId: Int = 0,
    @SerializedName("header") val header: String = "",
    @SerializedName("description") val description: String? = "",
    @SerializedName("imageUrl") val imageUrl: String? = "",
    @SerializedName("imageAltText") val imageAltText: String? = "",
    @SerializedName("hyperlink") val hyperlink: String? = "",
    @SerializedName("hyperlinkButtonText") val hyperlinkButtonText: String? = "",
    @SerializedName("secondsToShow") val secondsToShow: Long = 0,
    @SerializedName("signedImageUrl") val signedImageUrl: String? = "",
    @SerializedName("malfunction") val isMalfunction: Boolean = false
    ) {

    // Equality ignores hostId, signedImageUrl and isMalfunction
    override fun equals(other: Any?): Boolean {
        if (other is AppIntroPageConfResponse) {
            // Strings are compared through StringUtil.areEqual, which receives the nullable fields
            // as they are, while id and secondsToShow use plain ==.
            return id == other.id && StringUtil.areEqual(header, other.header) &&
                StringUtil.areEqual(description, other.description) &&
                StringUtil.areEqual(imageUrl, other.imageUrl) &&
                StringUtil.areEqual(imageAltText, other.imageAltText) &&
                StringUtil.areEqual(hyperlink, other.hyperlink) &&
                StringUtil.areEqual(hyperlinkButtonText, other.hyperlinkButtonText) &&
                secondsToShow == other.secondsToShow
        }
        // Any.equals tests reference identity, so an object of another type never counts as equal
        // here.
        return super.equals(other)
    }

    /**
     * Every instance returns the same class-based hash. This keeps hashCode consistent with the
     * custom equals whichever fields differ, but hashed sets and maps then compare each entry
     * through equals.
     */
    override fun hashCode(): Int = AppIntroPageConfResponse::class.java.hashCode()
}
