/*
 * Parses small JSON samples with Gson into server response types and checks the mapping functions
 * that turn them into gamification domain objects and then into UI models. Each test follows one
 * chain: score details to activities to a UI activity, a ranking plus its users map to a section
 * and a UI row, and badges to Badge, BadgeCategory and UI badges.
 */
package app.mapper.model

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import velvitro.reader.domain.gamification.Badge
import velvitro.reader.domain.gamification.BadgeCategory
import velvitro.reader.domain.gamification.RankingItem
import velvitro.reader.domain.gamification.ScoreDetail.ScoreDetailType
import velvitro.reader.domain.user.UserPicture
import velvitro.reader_kotlin.data.server.response.GetBadgesResponse
import velvitro.reader_kotlin.data.server.response.GetRankingResponse
import velvitro.reader_kotlin.data.server.response.GetScoreDetailResponse

/** Score details, rankings and badges from the server's JSON to the gamification screens. */
@RunWith(RobolectricTestRunner::class)
class GamificationMappersTest {

    /**
     * Reified T lets each test name the target type once, as in json<GetRankingResponse>(...).
     */
    private inline fun <reified T> json(text: String): T = Gson().fromJson(text, T::class.java)

    @Test
    fun scoreDetailsKeepTheFixedOrderSkipAbsentSectionsAndCarryTheSubtotal() {
        val response = json<GetScoreDetailResponse>(
            """{"comments":{"value":2,"amount":3,"subtotal":6},"checkouts":{"value":5,"amount":1,"subtotal":5}}""")
        val details = response.toActivities()

        // The JSON lists comments before checkouts, yet checkouts comes first, so the order comes
        // from the mapper and not from the input; sections absent from the JSON give no entry,
        // which leaves exactly two.
        assertEquals(listOf(ScoreDetailType.CHECKOUTS, ScoreDetailType.COMMENTS), details.map { it.type })
        val ui = details[1].toUiActivity()
        // details[1] is the comments entry, so value 2, amount 3 and subtotal 6 are carried from
        // the JSON to the UI model.
        assertEquals(listOf(2, 3, 6), listOf(ui.value, ui.amount, ui.subTotal))
    }

    @Test
    fun rankingSlotsTakeTheirNamesFromTheUsersMapAndThePictureGoesToPicture() {
        val response = json<GetRankingResponse>(
            """{"platformMonth":{"clientCode":"C1","totalUsers":40,"slots":[{"score":90,"position":1,"user":"u1"},{"score":70,"position":2,"user":"u9"}]},
               "usersMap":{"u1":"Ana"}}""")
        val ranking = response.platformMonth!!.toSection(response.usersMap)

        assertEquals(40, ranking.totalUsers)
        assertEquals(RankingItem(1, "u1", "Ana", UserPicture("u1", "", ""), 90), ranking.items[0])
        // u9 has no entry in usersMap, so its name comes out as an empty string rather than null.
        assertEquals("", ranking.items[1].userName)

        val row = RankingItem(3, "u3", "Eva", UserPicture("u3", "http://pic/u3", "#00ff00"), 12).toUiSection()
        assertEquals(listOf("http://pic/u3", "#00ff00", "Eva", "12"), listOf(row.picture, row.color, row.name, row.points.toString()))
    }

    @Test
    fun badgesWithoutTimesWonAreUniqueAndCategoriesCarryTheirBadgesToTheUi() {
        val unique = json<GetBadgesResponse>("""{"id":7,"category":3,"title":"Reader","goal":10,"progress":4,"iconPng":"i.png"}""").toBadge()
        val recurrent = json<GetBadgesResponse>("""{"id":8,"category":3,"timesWon":0}""").toBadge()

        // Fields missing from the JSON come out as empty strings or 0; a badge whose JSON has no
        // timesWon is UNIQUE, while timesWon 0 makes it RECURRENT.
        assertEquals(Badge(7, 3, "Reader", "", "i.png", 0, 4, 10, Badge.BadgeType.UNIQUE), unique)
        assertEquals(Badge.BadgeType.RECURRENT, recurrent.type)

        val ui = BadgeCategory(BadgeCategory.Category.CATEGORY_3, listOf(unique, recurrent)).toUiCategory()
        assertEquals(BadgeCategory.Category.CATEGORY_3, ui.type)
        assertEquals(listOf("Reader", ""), ui.badges.map { it.title })
        // Badges that look alike stay apart by their own id, not their shared category
        assertNotEquals(recurrent.copy(id = 9).toUiBadge(), recurrent.toUiBadge())
    }
}
