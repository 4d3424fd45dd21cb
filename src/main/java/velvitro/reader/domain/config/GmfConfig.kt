package velvitro.reader.domain.config

/**
 * Groups four show flags, for the gamification section, ranking, points and badges, with an
 * optional ranking scope. The scope is held twice, in rankingScope and rankingScopeAsEnum, both
 * plain nullable strings.
 */
data class GmfConfig(
    val showGamificationSection: Boolean,
    val showRanking: Boolean,
    val showPoints: Boolean,
    val showBadges: Boolean,
    val rankingScope: String?,
    val rankingScopeAsEnum: String?
) {
    override fun toString(): String {
        return "GmfConfig(" +
                "showGamificationSection=$showGamificationSection, " +
                "showRanking=$showRanking, " +
                "showPoints=$showPoints, " +
                "showBadges=$showBadges, " +
                "rankingScope=$rankingScope, " +
                "rankingScopeAsEnum=$rankingScopeAsEnum" +
                ")"
    }
}
