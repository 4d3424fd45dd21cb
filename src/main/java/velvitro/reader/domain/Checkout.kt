package velvitro.reader.domain

/**
 * A current checkout of a record from a library.
 */
data class Checkout(
    val id: String,
    val recordId: String,
    val from: String,
    val endDate: Long
)
