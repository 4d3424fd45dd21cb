/*
 * Combines monthly and general standings with full rankings looked up by string key.
 */
package velvitro.reader.domain.gamification

data class ResumeRanking(
    val month: Resume,
    val general: Resume,
    val rankings: Map<String, Ranking>
)
