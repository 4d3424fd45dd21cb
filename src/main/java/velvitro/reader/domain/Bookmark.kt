package velvitro.reader.domain

/**
 * A resource the patron viewed (visualization history); type tells what was viewed.
 */
data class Bookmark(
    val recordId: String,
    val title: String,
    val coverUrl: String,
    val type: String,
    val date: Long
)
