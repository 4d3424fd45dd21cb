/*
 * Holds one device activation record as Gson reads it from the server's JSON, each property bound
 * to the key named in its annotation.
 */
package velvitro.reader_kotlin.data.server.devices

import com.google.gson.annotations.SerializedName

/**
 * Only deviceName, clientCode, userId and deviceModel are nullable; active and both dates are
 * primitives, so they cannot hold null.
 */
data class ActivationDeviceResponse(
    @SerializedName("id") var id: String,
    @SerializedName("deviceName") var deviceName: String?,
    @SerializedName("clientCode") var clientCode: String?,
    @SerializedName("userId") var userId: String?,
    @SerializedName("deviceModel") var deviceModel: String?,
    @SerializedName("active") var active: Boolean,
    @SerializedName("modificationDate") var modificationDate: Long,
    @SerializedName("createdDate") var createdDate: Long,
    @SerializedName("deviceId") var deviceId: String
)
