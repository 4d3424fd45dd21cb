/*
 * Groups the score breakdown for checkouts, ratings, comments and consumed, parsed from JSON. Each
 * is a ScoreDetailResponse, left null when its key is missing.
 */
package velvitro.reader_kotlin.data.server.response

import com.google.gson.annotations.SerializedName

data class GetScoreDetailResponse(

		@field:SerializedName("checkouts")
		val checkouts: ScoreDetailResponse? = null,

		@field:SerializedName("ratings")
		val ratings: ScoreDetailResponse? = null,

		@field:SerializedName("comments")
		val comments: ScoreDetailResponse? = null,

		@field:SerializedName("consumed")
		val consumed: ScoreDetailResponse? = null
)
