/*
 * Gson model of flags that decide which gamification parts are shown, plus the ranking scope given
 * as two raw strings.
 */
package velvitro.reader_kotlin.data.server.parameters

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so keys missing from the JSON leave the flags false and both
 * scope strings null.
 */
data class GmfConfigResponse(
    @SerializedName("showGamificationSection") val showGamificationSection: Boolean = false,
    @SerializedName("showRanking") val showRanking: Boolean = false,
    @SerializedName("showPoints") val showPoints: Boolean = false,
    @SerializedName("showBadges") val showBadges: Boolean = false,
    @SerializedName("rankingScope") val rankingScope: String? = null,
    @SerializedName("rankingScopeAsEnum") val rankingScopeAsEnum: String? = null
)
