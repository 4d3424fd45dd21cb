package velvitro.reader.domain.account

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * One row of the account menu: the option id, its title and icon resources and its type.
 */
class UserAccountMenuOption(
    private val id: Int,
    @StringRes private val title: Int,
    @DrawableRes private val icon: Int,
    private val type: MenuOptionType
) {
    /**
     * id() and getId() return the same field.
     */
    fun id(): Int = id

    fun getId(): Int = id

    /**
     * title and icon are resource ids, not a text or a drawable.
     */
    fun getTitle(): Int = title

    fun getIcon(): Int = icon

    fun getType(): MenuOptionType = type
}
