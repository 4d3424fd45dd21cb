/*
 * Gathers four rankings parsed from JSON: center or platform, each by month or all time. A
 * usersMap of string keys to string values sits alongside them.
 */
package velvitro.reader_kotlin.data.server.response

import com.google.gson.annotations.SerializedName

/**
 * Only usersMap is a var, so it can be swapped after parsing, and the Alltime keys feed AllTime
 * properties.
 */
data class GetRankingResponse(
		@field:SerializedName("centerMonth")
		val centerMonth: RankingResponse? = null,

		@field:SerializedName("centerAlltime")
		val centerAllTime: RankingResponse? = null,

		@field:SerializedName("platformAlltime")
		val platformAllTime: RankingResponse? = null,

		@field:SerializedName("platformMonth")
		val platformMonth: RankingResponse? = null,

		@field:SerializedName("usersMap")
		var usersMap: HashMap<String, String>? = null
)
