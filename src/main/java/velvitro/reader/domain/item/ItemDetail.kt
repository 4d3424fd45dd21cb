package velvitro.reader.domain.item

/**
 * The details of a catalogue item.
 */
data class ItemDetail(
    val id: Int,
    val title: String,
    val author: String,
    val description: String,
    val coverUrl: String
)
