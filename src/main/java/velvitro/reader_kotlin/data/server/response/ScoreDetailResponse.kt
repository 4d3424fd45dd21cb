/*
 * Three integer figures for one score category. A missing key leaves its figure at 0, not null.
 */
package velvitro.reader_kotlin.data.server.response

import com.google.gson.annotations.SerializedName

data class ScoreDetailResponse(
		@field:SerializedName("value")
		val value: Int = 0,

		@field:SerializedName("amount")
		val amount: Int = 0,

		@field:SerializedName("subtotal")
		val subTotal: Int = 0
)
