package velvitro.reader.domain

/**
 * An entry of the patron's checkout history.
 */
data class Download(
    val id: String,
    val recordId: String,
    val title: String,
    val coverUrl: String,
    val checkoutDate: Long
)
