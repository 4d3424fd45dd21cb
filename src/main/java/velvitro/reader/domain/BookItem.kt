package velvitro.reader.domain

/**
 * One answer of a user interests question; isSelected is the user's choice, held on the client.
 */
data class BookItem(
    val formId: Int,
    val formOrder: Int,
    val formUuid: String,
    val formText: String,
    var isSelected: Boolean
)
