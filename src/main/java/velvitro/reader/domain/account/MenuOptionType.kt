package velvitro.reader.domain.account

/**
 * Kind of an account menu row: an option (Kind) or the logo row, which is the separator between
 * the menu's groups.
 */
sealed interface MenuOptionType {
    enum class Kind : MenuOptionType { DEFAULT }

    enum class Logo : MenuOptionType { DEFAULT }

    companion object {
        /**
         * This is Logo.DEFAULT itself, so checks for either match the same rows.
         */
        val Separator: MenuOptionType = Logo.DEFAULT
    }
}
