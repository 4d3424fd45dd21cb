/*
 * One ranking slot: a user string with its score and position, each left null when absent from the
 * JSON.
 */
package velvitro.reader_kotlin.data.server.response

import com.google.gson.annotations.SerializedName

data class RankingItemResponse(
		@field:SerializedName("score")
		val score: Int? = null,

		@field:SerializedName("position")
		val position: Int? = null,

		@field:SerializedName("user")
		val user: String? = null
)
