/*
 * Pairs a list of FavoriteRecord with a separately stored totalFavorites count.
 */
package velvitro.reader.domain.favorites

data class FavoriteInfo(
    val favorites: List<FavoriteRecord>,
    val totalFavorites : Int
)
