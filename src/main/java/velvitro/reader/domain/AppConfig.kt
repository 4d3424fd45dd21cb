package velvitro.reader.domain

/**
 * The app's set-up for its library: client id, server url and the single sign-on it uses (null
 * when none).
 */
data class AppConfig(
    val clientId: String,
    val baseUrl: String,
    val sso: SSO?
)
