/*
 * Turns gamification server responses into domain models, and domain models into UI models, with
 * no state kept between calls. Data goes from response to domain through toActivities, toBadge and
 * toSection (which calls toSectionItem per item), and then from domain to UI through the toUi*
 * functions. Null response fields become defaults: 0 for numbers, "" for strings and an empty list
 * for missing collections. The UI mappers copy fields across one to one and keep list order.
 */
@file:JvmName("ModelMappers")

package app.mapper.model

import app.gamification.model.BadgeCategoryUi
import app.gamification.model.BadgeUi
import app.gamification.model.RankingItemUi
import app.gamification.model.RankingUi
import app.gamification.model.ScoreDetailUi
import velvitro.reader.domain.gamification.Badge
import velvitro.reader.domain.gamification.BadgeCategory
import velvitro.reader.domain.gamification.Ranking
import velvitro.reader.domain.gamification.RankingItem
import velvitro.reader.domain.gamification.ScoreDetail
import velvitro.reader.domain.user.UserPicture
import velvitro.reader_kotlin.data.server.response.GetBadgesResponse
import velvitro.reader_kotlin.data.server.response.GetScoreDetailResponse
import velvitro.reader_kotlin.data.server.response.RankingItemResponse
import velvitro.reader_kotlin.data.server.response.RankingResponse

/**
 * Sections go into the list in a fixed order: checkouts, ratings, consumed, comments. Null
 * sections are skipped, so the list holds zero to four entries. For example, with only ratings and
 * comments present the result is [RATINGS, COMMENTS].
 */
fun GetScoreDetailResponse.toActivities(): List<ScoreDetail> {
    val list = mutableListOf<ScoreDetail>()
    checkouts?.let { list.add(ScoreDetail(ScoreDetail.ScoreDetailType.CHECKOUTS, it.value, it.amount, it.subTotal)) }
    ratings?.let { list.add(ScoreDetail(ScoreDetail.ScoreDetailType.RATINGS, it.value, it.amount, it.subTotal)) }
    consumed?.let { list.add(ScoreDetail(ScoreDetail.ScoreDetailType.CONSUMED, it.value, it.amount, it.subTotal)) }
    comments?.let { list.add(ScoreDetail(ScoreDetail.ScoreDetailType.COMMENTS, it.value, it.amount, it.subTotal)) }
    return list
}

/**
 * The badge type depends only on whether timesWon is null: null gives UNIQUE (and a count of 0),
 * while any value, even 0, gives RECURRENT. id is passed through without a default.
 */
fun GetBadgesResponse.toBadge(): Badge {
    return Badge(id,
                 category ?: 0,
                 title ?: "",
                 description ?: "",
                 iconPng ?: "",
                 timesWon ?: 0,
                 progress ?: 0,
                 goal ?: 0,
                 if (timesWon == null) Badge.BadgeType.UNIQUE else Badge.BadgeType.RECURRENT
    )
}

/**
 * users is a lookup from user id to display name and is handed to every item. A null items list
 * gives an empty ranking rather than null.
 */
fun RankingResponse.toSection(users: Map<String, String>?): Ranking {
    return Ranking(clientCode ?: "", totalUsers
                                     ?: 0, items?.map { it.toSectionItem(users) } ?: emptyList())
}

/**
 * The display name is looked up by the item's user id, and falls back to "" when the map is null
 * or has no entry. The picture gets only the user id; its other two arguments are empty strings.
 */
fun RankingItemResponse.toSectionItem(users: Map<String, String>?): RankingItem {
    return RankingItem(position
                       ?: 0, user ?: "", users?.get(user) ?: "", UserPicture(user
                                                                               ?: "", "", ""), score
                                                                                               ?: 0)
}

fun RankingItem.toUiSection(): RankingItemUi {
    return RankingItemUi(position, userId, userName, score, userPicture.color, userPicture.url)
}

fun Ranking.toUiSections(): RankingUi {
    return RankingUi(items.map { it.toUiSection() })
}

/**
 * Each badge is converted with toUiBadge, in the category's order.
 */
fun BadgeCategory.toUiCategory(): BadgeCategoryUi {
    return BadgeCategoryUi(type, badges.map { it.toUiBadge() })
}

fun Badge.toUiBadge(): BadgeUi {
    return BadgeUi(id, title, description, iconUrl, timesWon, progress, goal, type)
}

fun ScoreDetail.toUiActivity(): ScoreDetailUi {
    return ScoreDetailUi(type, value, amount, subTotal)
}
