package velvitro.reader.domain

/**
 * One question of the user interests form, with its answers.
 */
data class Category(
    val id: Int,
    val order: Int,
    val type: String,
    val title: String,
    val description: String,
    val formResponseDTOList: List<BookItem>?
)
