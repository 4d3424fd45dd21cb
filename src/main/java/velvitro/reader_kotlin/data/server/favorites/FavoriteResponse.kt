/*
 * Carries one favorite entry as Gson reads it from the server's JSON, one property per annotated
 * key.
 */
package velvitro.reader_kotlin.data.server.favorites

import com.google.gson.annotations.SerializedName

/**
 * The availability and learningExperience flags are nullable Booleans, so a missing key stays null
 * rather than false; recordId is text while id is an Int.
 */
data class FavoriteResponse(
    @SerializedName("iconId") var iconId: String?,
    @SerializedName("date") var date: Long,
    @SerializedName("patronId") var patronId: String?,
    @SerializedName("author") var author: String?,
    @SerializedName("format") var format: String?,
    @SerializedName("available") var available: Boolean?,
    @SerializedName("availableForCheckout") var availableForCheckout: Boolean?,
    @SerializedName("physicalFormat") var physicalFormat: String?,
    @SerializedName("title") var title: String?,
    @SerializedName("learningExperience") var learningExperience: Boolean?,
    @SerializedName("specialFormat") var specialFormat: String?,
    @SerializedName("coverURL") var coverUrl: String?,
    @SerializedName("recordId") var recordId: String,
    @SerializedName("id") var id: Int
)
