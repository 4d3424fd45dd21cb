package velvitro.reader.domain

/**
 * A title the patron suggested the library buy.
 */
data class PurchaseSuggestion(
    val id: Int,
    val title: String,
    val author: String,
    val date: Long,
    val status: PurchaseStatus
)
