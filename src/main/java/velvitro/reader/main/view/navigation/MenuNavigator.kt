package velvitro.reader.main.view.navigation

import androidx.fragment.app.FragmentActivity
import es.velvitro.librarium.R

/**
 * Opens the section of a More menu item over the menu, in the main screen's content, on the back
 * stack (back returns to the menu). An item whose section is not part of the app opens nothing.
 * The sections are named by class, as the fragment manager's factory makes them.
 */
class MenuNavigator(private val activity: FragmentActivity?, private val itemId: Int) {

    fun navigate() {
        when (itemId) {
            R.id.nav_gamification -> open("velvitro.reader_kotlin.ui.gamification.views.GamificationTabsFragment")
            R.id.account -> open("velvitro.reader.user.account.UserAccountFragment")
            R.id.nav_lists -> open("velvitro.reader_kotlin.ui.lists.views.FollowedUserListsFragment")
            R.id.nav_bookclub -> open("app.bookclub.view.BookClubFragment")
        }
    }

    private fun open(className: String) {
        val host = activity ?: return
        val manager = host.supportFragmentManager
        val fragment = manager.fragmentFactory.instantiate(host.classLoader, className)
        val tag = className
        val transaction = manager.beginTransaction()
        // The screens shown now are hidden, not removed, so back brings them as they were.
        manager.fragments.filter { it.isVisible }.forEach { transaction.hide(it) }
        transaction.add(R.id.main_content, fragment, tag)
            .addToBackStack(tag)
            .commit()
    }
}
