package velvitro.reader.domain

/**
 * The user interests form of the configuration: its questions are the categories.
 */
data class Catalog(
    val responseId: Int,
    val clientCode: String,
    val name: String,
    val active: Boolean,
    val formResponseDTOList: List<Category>?
)
