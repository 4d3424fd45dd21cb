/*
 * Turns remote calls, keyed by the session id stored in local preferences, into cold flows of
 * ranking summaries, score details and grouped badges, each run on the IO dispatcher. Statistics
 * are read straight from preferences without a flow. Nothing runs until a flow is collected, and
 * each collection reads the session id again and repeats its remote call.
 */
package app.config.repository

import app.config.source.ApiService
import app.config.source.Preferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import velvitro.reader.domain.gamification.BadgeCategory
import velvitro.reader.domain.gamification.Ranking
import velvitro.reader.domain.gamification.Resume
import velvitro.reader.domain.gamification.ResumeRanking
import velvitro.reader.domain.gamification.ScoreDetail
import velvitro.reader.domain.gamification.Statistics

class GamificationRepository(
    private val remoteDataSource: ApiService,
    private val localFileDataSource: Preferences
) {

    fun getResumeRanking(): Flow<ResumeRanking> = flow {
        val userSessionId = localFileDataSource.getSessionId()
        val rankings = remoteDataSource.getRanking(userSessionId) as HashMap<String, Ranking>

        val monthRanking = rankings["platformMonth"]
        // Finds the current user's entry by matching each item's userId against the session id. A
        // missing ranking key or an absent user leaves the item null.
        val monthRankingItem = monthRanking?.items?.find { rankingItem ->
            rankingItem.userId == localFileDataSource.getSessionId()
        }

        val allTimeRanking = rankings["platformAllTime"]
        val allTimeRankingItem = allTimeRanking?.items?.find { rankingItem ->
            rankingItem.userId == localFileDataSource.getSessionId()
        }

        // Null entries fall back to 0, so a user missing from a ranking gets position 0 and score
        // 0. totalUsers is 0 only when the whole ranking is absent. The full map is passed along
        // unchanged.
        val resumeRanking = ResumeRanking(
            month = Resume(
                position = monthRankingItem?.position ?: 0,
                score = monthRankingItem?.score ?: 0,
                totalUsers = monthRanking?.totalUsers ?: 0
            ),
            general = Resume(
                position = allTimeRankingItem?.position ?: 0,
                score = allTimeRankingItem?.score ?: 0,
                totalUsers = allTimeRanking?.totalUsers ?: 0
            ),
            rankings = rankings
        )

        emit(resumeRanking)

    }.flowOn(Dispatchers.IO)

    /**
     * period may be null and is forwarded as is.
     */
    fun getScoreDetails(period: String?): Flow<List<ScoreDetail>> = flow {
        val userSessionId = localFileDataSource.getSessionId()
        val scoreDetailsList = remoteDataSource.getScoreDetails(userSessionId, period)
        emit(scoreDetailsList)

    }.flowOn(Dispatchers.IO)

    fun loadBadges(): Flow<List<BadgeCategory>> = flow {
        val badgeCategoryList = mutableListOf<BadgeCategory>()

        val userSessionId = localFileDataSource.getSessionId()

        val badges = remoteDataSource.getBadges(userSessionId)

        // groupBy keeps categories in first-seen order and keeps badges in their original order
        // within each group.
        badges.groupBy {
            it.category
        }.forEach {
            // Codes 0 to 5 map to fixed categories. Any other code maps to CATEGORY_UNK, so codes
            // 6 and 9 give two separate CATEGORY_UNK entries.
            val category = when (it.key) {
                0 -> BadgeCategory.Category.CATEGORY_0
                1 -> BadgeCategory.Category.CATEGORY_1
                2 -> BadgeCategory.Category.CATEGORY_2
                3 -> BadgeCategory.Category.CATEGORY_3
                4 -> BadgeCategory.Category.CATEGORY_4
                5 -> BadgeCategory.Category.CATEGORY_5
                else -> BadgeCategory.Category.CATEGORY_UNK
            }
            val badgeCategory = BadgeCategory(category, it.value)
            badgeCategoryList.add(badgeCategory)
        }

        // An empty badge list emits an empty list.
        emit(badgeCategoryList)

    }.flowOn(Dispatchers.IO)

    /**
     * Runs synchronously on the caller's thread, unlike the flow methods above.
     */
    fun getStatistics(): Statistics {
        return localFileDataSource.getStatistics()
    }

}
