package velvitro.reader.domain

/**
 * A locale the app offers: its code ("es-ES") and the name shown for it.
 */
data class LocaleConfig(
    val locale: String,
    val name: String
)
