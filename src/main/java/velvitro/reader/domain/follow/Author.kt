package velvitro.reader.domain.follow

/**
 * An author the user can follow.
 */
data class Author(
    val id: String,
    val name: String
)
