/*
 * Requires title, recordId and a Long date; id, iconId, author, formats and coverUrl are nullable.
 */
package velvitro.reader.domain.favorites

data class FavoriteRecord(
    val id: Int?,
    val iconId: String?,
    val date: Long,
    val author: String?,
    val format: String?,
    val physicalFormat: String?,
    val title:String,
    val specialFormat: String?,
    val coverUrl: String?,
    val recordId: String
)
