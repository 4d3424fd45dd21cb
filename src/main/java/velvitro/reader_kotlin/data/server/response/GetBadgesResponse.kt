/*
 * Holds one badge parsed from JSON by Gson, with each field bound by @field:SerializedName to a
 * JSON key of the same spelling.
 */
package velvitro.reader_kotlin.data.server.response

import com.google.gson.annotations.SerializedName

/**
 * unitType and iconSvg are private, so Gson fills them but callers cannot read them; a missing id
 * stays 0, and the rest stay null.
 */
data class GetBadgesResponse(

		@field:SerializedName("unitType")
		private val unitType: Any? = null,

		@field:SerializedName("goal")
		val goal: Int? = null,

		@field:SerializedName("iconSvg")
		private val iconSvg: String? = null,

		@field:SerializedName("description")
		val description: String? = null,

		@field:SerializedName("progress")
		val progress: Int? = null,

		@field:SerializedName("id")
		val id: Int = 0,

		@field:SerializedName("timesWon")
		val timesWon: Int? = null,

		@field:SerializedName("category")
		val category: Int? = null,

		@field:SerializedName("title")
		val title: String? = null,

		@field:SerializedName("iconPng")
		val iconPng: String? = null
)
