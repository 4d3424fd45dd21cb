/*
 * Requires id, deviceId and active; name, client, user, model and both Long dates are nullable.
 */
package velvitro.reader.domain.device

data class Device(
    val id: String,
    val deviceName: String?,
    val clientCode: String?,
    val userId: String?,
    val deviceModel: String?,
    val active: Boolean,
    val modificationDate: Long?,
    val createdDate: Long?,
    val deviceId: String
)
