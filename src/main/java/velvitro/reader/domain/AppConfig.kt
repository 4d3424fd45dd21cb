package velvitro.reader.domain

/**
 * The installation's own values: app version, device id and language.
 */
data class AppConfig(
    val appVersion: String,
    val deviceId: String,
    val language: String
)
