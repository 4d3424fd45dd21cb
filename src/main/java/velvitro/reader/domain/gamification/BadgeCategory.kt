/*
 * Groups a list of badges under one of seven fixed category values.
 */
package velvitro.reader.domain.gamification

data class BadgeCategory(
        val type: Category,
        val badges: List<Badge>
) {
    enum class Category {
        CATEGORY_0, CATEGORY_1, CATEGORY_2,
        CATEGORY_3, CATEGORY_4, CATEGORY_5, CATEGORY_UNK;
    }
}
