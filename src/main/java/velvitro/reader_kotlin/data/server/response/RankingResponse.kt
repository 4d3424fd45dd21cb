/*
 * One ranking list parsed from JSON; the property items reads the key slots, so renaming the
 * property keeps the key.
 */
package velvitro.reader_kotlin.data.server.response

import com.google.gson.annotations.SerializedName

/**
 * center is private, so Gson fills it but nothing outside can read it.
 */
data class RankingResponse(
		@field:SerializedName("slots")
		val items: List<RankingItemResponse>? = null,

		@field:SerializedName("totalUsers")
		val totalUsers: Int? = null,

		@field:SerializedName("clientCode")
		val clientCode: String? = null,

		@field:SerializedName("center")
		private val center: Any? = null
)
