package velvitro.reader.domain

/**
 * A library the app can log in to, with the single sign-on it uses (an empty type when none).
 */
data class ClientLibrary(
    val id: String,
    val clientId: String,
    val name: String,
    val url: String,
    val country: String,
    val appsId: List<String>?,
    val favicon: String,
    val logoCarnet: String,
    val logo: String,
    val sso: SSO
)
