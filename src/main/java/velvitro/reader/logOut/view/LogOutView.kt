package velvitro.reader.logOut.view

/**
 * The screen the logout flow reports to: progress while the session is closed on the server, the
 * end of the logout, the no-connection case, and the Google account to sign out of.
 */
interface LogOutView {
    fun showLogOutDialog()

    fun onSessionClosed()

    fun signOutGoogle()

    fun onLogoutComplete()

    fun onLogOutNoInternet()
}
