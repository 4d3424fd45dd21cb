package velvitro.reader.domain

/**
 * Single sign-on of a library: its type ("OAUTH", "CAS", "SAML2"...) and login url.
 */
data class SSO(
    val type: String,
    val url: String
)
