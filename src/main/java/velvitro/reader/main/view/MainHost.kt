package velvitro.reader.main.view

/**
 * What the More menu asks of the main screen that hosts it.
 */
interface MainHost {
    /** The user's name or logo was tapped: the user's account opens. */
    fun onUserSelected()

    /** The More menu is shown again (a section on top of it was closed). */
    fun onMoreShown()

    /** A section was opened over the More menu. */
    fun onMoreHidden()
}
