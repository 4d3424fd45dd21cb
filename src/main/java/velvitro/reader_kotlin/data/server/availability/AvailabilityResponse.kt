package velvitro.reader_kotlin.data.server.availability

import com.google.gson.annotations.SerializedName

/**
 * Availability of a record for the patron.
 */
data class AvailabilityResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("available") val available: Boolean = false,
    @SerializedName("availableCopies") val availableCopies: Int = 0,
    @SerializedName("totalCopies") val totalCopies: Int = 0,
    @SerializedName("holds") val holds: Int = 0
)
