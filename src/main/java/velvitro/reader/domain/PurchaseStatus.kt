package velvitro.reader.domain

/**
 * State of a purchase suggestion; its name is what the status view shows.
 */
enum class PurchaseStatus {
    /**
     * Renaming a constant changes the text the status view shows.
     */
    PENDING, ACCEPTED, REJECTED
}
