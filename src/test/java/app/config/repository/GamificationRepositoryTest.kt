/*
 * Tests GamificationRepository with ApiService and Preferences built by java.lang.reflect.Proxy.
 * Each proxy answers a method by its name from a map and throws UnsupportedOperationException for
 * any other call, so any unlisted call fails the test. One test checks that badges are grouped by
 * category in first-seen order, with unknown categories under CATEGORY_UNK. The other checks that
 * the ranking resume is taken from the map, with a missing period giving zeros.
 */
package app.config.repository

import app.config.source.ApiService
import app.config.source.Preferences
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import velvitro.reader.domain.gamification.Badge
import velvitro.reader.domain.gamification.BadgeCategory.Category
import velvitro.reader.domain.gamification.Ranking
import velvitro.reader.domain.gamification.RankingItem
import velvitro.reader.domain.gamification.Resume
import velvitro.reader.domain.user.UserPicture

@RunWith(RobolectricTestRunner::class)
class GamificationRepositoryTest {

    /** A source answering the named calls with the given values (suspend calls return at once). */
    private inline fun <reified T> answering(vararg answers: Pair<String, Any>): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answers.toMap()[method.name] ?: throw UnsupportedOperationException(method.name)
        } as T

    /**
     * Preferences answers getSessionId with "u1", the user whose ranking row the resume test
     * expects to be picked.
     */
    private fun repository(vararg api: Pair<String, Any>) =
        GamificationRepository(answering<ApiService>(*api), answering<Preferences>("getSessionId" to "u1"))

    /**
     * Only the id and category vary. The name is "b" plus the id, and the other fields are fixed.
     */
    private fun badge(id: Int, category: Int) = Badge(id, category, "b$id", "", "", 0, 0, 1, Badge.BadgeType.UNIQUE)

    @Test
    fun badgesGroupIntoCategoriesInServerOrderWithUnknownIdsAsUnk() = runBlocking {
        // The categories in order are 2, 0, 2 and 9. Groups follow first appearance, 2 then 0, and
        // 9 is not a known category, so it becomes UNK. That gives ids [1,3], [2] and [4].
        val badges = listOf(badge(1, 2), badge(2, 0), badge(3, 2), badge(4, 9))
        val categories = repository("getBadges" to badges).loadBadges().first()
        assertEquals(listOf(Category.CATEGORY_2, Category.CATEGORY_0, Category.CATEGORY_UNK), categories.map { it.type })
        assertEquals(listOf(listOf(1, 3), listOf(2), listOf(4)), categories.map { c -> c.badges.map { it.id } })
    }

    @Test
    fun resumeRankingComesFromTheRankingMapAndAMissingPeriodGivesZeros() = runBlocking {
        val picture = UserPicture("", "", "")
        // The row for "u1" holds 3 and 40, and the Ranking holds 10. Together these form Resume(3,
        // 40, 10).
        val month = Ranking("C", 10, listOf(RankingItem(1, "u2", "Ana", picture, 90), RankingItem(3, "u1", "Me", picture, 40)))
        // Only platformMonth is present, so general falls back to Resume(0, 0, 0). The same map is
        // passed through as resume.rankings.
        val rankings = hashMapOf("platformMonth" to month)
        val resume = repository("getRanking" to rankings).getResumeRanking().first()
        assertEquals(Resume(3, 40, 10), resume.month)
        assertEquals(Resume(0, 0, 0), resume.general)
        assertEquals(rankings, resume.rankings)
    }
}
