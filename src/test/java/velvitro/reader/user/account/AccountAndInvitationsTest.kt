/*
 * Exercises the account area on top of a logged-in MainActivity: the account menu, logging out
 * through the dialog, the presenter and the view model, account deletion, the invitations list and
 * form, and changing the password. setUp logs in through the login screen and waits until the menu
 * header shows the user's name. Helpers find fragments by type in the activity's fragment manager
 * and match rows by their visible texts, and waitFor pumps the main looper until asynchronous work
 * lands. Effects on the server are checked through its hits counts per method and path.
 */
package velvitro.reader.user.account

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.config.source.ApiService
import app.core.logout.interactor.LogOutInteractor
import com.google.android.material.textfield.TextInputLayout
import core.data.session.PreferencesHandler
import es.velvitro.librarium.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import server.LibraryServer
import velvitro.reader.logIn.view.DeviceWithServer
import velvitro.reader.logIn.view.LogInSteps.logInAndOpenMain
import velvitro.reader.logIn.view.LogInSteps.waitFor
import velvitro.reader.logIn.view.LoginActivity
import velvitro.reader.logOut.presenter.LogOutPresenterImpl
import velvitro.reader.logOut.view.LogOutView
import velvitro.reader.main.view.MainActivity
import velvitro.reader_kotlin.data.server.ApiPaths
import velvitro.reader_kotlin.ui.changePass.view.ChangePassActivity
import velvitro.reader_kotlin.ui.splash.views.SplashActivity
import velvitro.reader_kotlin.ui.user.viewmodels.UserAccountViewModel

/** Jobs 10, 11 and 16 against the server stand-in, logged in as ana on LoginActivity: account, change password, log out (a new start asks for a login), delete account, invitations. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp") // tall enough that the account menu lays out every row
class AccountAndInvitationsTest {

    @get:Rule
    val device = DeviceWithServer()
    private val server get() = device.server
    private lateinit var prefs: PreferencesHandler
    private lateinit var main: MainActivity

    /**
     * Resolves a dependency from the Koin global context by its reified type, which is the same
     * instance the app is given.
     */
    private inline fun <reified T : Any> get(): T = GlobalContext.get().get()

    @Before
    fun setUp() {
        prefs = get()
        // JUnit rules wrap @Before methods, so this login reaches the server that the rule started
        // for this test.
        main = logInAndOpenMain("ana", "lectura1")
    }

    /**
     * Records each LogOutView callback as a short label in order of arrival, so tests can compare
     * the exact sequence of events.
     */
    private class RecordingView : LogOutView {
        val events = mutableListOf<String>()
        override fun showLogOutDialog() { events += "progress" }
        override fun onSessionClosed() { events += "closed" }
        override fun signOutGoogle() { events += "google" }
        override fun onLogoutComplete() { events += "complete" }
        override fun onLogOutNoInternet() { events += "noInternet" }
    }

    /**
     * Collects the text of every shown TextView depth first, empty ones and EditTexts included; a
     * hidden view drops its whole subtree.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun MainActivity.account() = supportFragmentManager.fragments.single { it is UserAccountFragment }

    private fun MainActivity.openFromAccountMenu(option: String) {
        findViewById<View>(R.id.user_name).performClick()
        waitFor { supportFragmentManager.fragments.any { it is UserAccountFragment && it.isResumed } }
        // Only the rows attached to the RecyclerView are searched, which is why the class asks for
        // a tall screen; single() fails if the option matches no row or more than one.
        val menu = account().requireView().findViewById<RecyclerView>(R.id.recycler_view)
        (0 until menu.childCount).map { menu.getChildAt(it) }.single { option in texts(it) }.performClick()
    }

    private fun MainActivity.invitationsList() =
        supportFragmentManager.fragments.single { it is InvitationsFragment }.requireView().findViewById<RecyclerView>(R.id.recycler_view)

    /** "Invite guests" from the account menu, once the server's three invitations are listed. */
    private fun MainActivity.openInvitations() {
        openFromAccountMenu("Invite guests")
        // The later tests index rows 0 to 2 on the basis of these three invitations.
        waitFor { supportFragmentManager.fragments.any { it is InvitationsFragment && it.isResumed } && invitationsList().childCount == 3 }
    }

    @Test
    fun accountShowsTheServersUserAndTheMenuOfTheSession() {
        main.findViewById<View>(R.id.user_name).performClick()
        waitFor { main.supportFragmentManager.fragments.any { it is UserAccountFragment && it.isResumed } }

        val account = main.supportFragmentManager.fragments.single { it is UserAccountFragment }.requireView()
        // If the name is missing, the failure message prints every visible text.
        assertTrue(texts(account).toString(), "Ana García" in texts(account))
        // the library's configuration: edit profile, change password, delete account, separator, invite guests, separator, log out
        assertEquals(7, account.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)
        assertTrue("Invite guests" in texts(account))
    }

    @Test
    fun logOutFromTheAccountMenuEndsTheSessionOnTheServerThenLocally() {
        main.openFromAccountMenu("Log out")
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { shadowOf(main).peekNextStartedActivity() != null }
        // Confirming the dialog makes MainActivity start an intent with its ACTION_USER_LOGOUT
        // action.
        assertEquals(MainActivity.ACTION_USER_LOGOUT, shadowOf(main).nextStartedActivity.action)

        assertEquals(1, server.hits("POST /opac/api/v2/logout"))
        // After exactly one logout request the stored session id is empty.
        assertEquals("", prefs.sessionId)
        // A new start asks for a login.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        waitFor { shadowOf(splash).peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun logOutWithTheServerOutOfReachKeepsTheSessionAndSaysSo() {
        // With the server stopped the logout request fails; the presenter is built without any
        // screen, and its callbacks go to RecordingView.
        server.stop()
        val view = RecordingView()
        LogOutPresenterImpl(view, LogOutInteractor()).logOut()
        waitFor { view.events.size >= 2 }

        // Exactly progress then noInternet, and the session id is still u1, so a failed request
        // leaves the local session as it was.
        assertEquals(listOf("progress", "noInternet"), view.events)
        assertEquals("u1", prefs.sessionId)
        // A new server replaces the stopped one so that the rule's after() has a running server to
        // stop; its URL is not written to preferences.
        device.server = LibraryServer().start(0)
    }

    @Test
    fun deleteAccountRemovesTheUserOnTheServerAndEndsTheSession() {
        val viewModel = get<UserAccountViewModel>()
        // The view model comes straight from Koin without the menu, and the wait ends on the first
        // Content state.
        viewModel.deleteAccount()
        waitFor { viewModel.viewState.value is UserAccountViewModel.ViewState.Content }

        assertEquals(UserAccountViewModel.ViewState.Content(success = true), viewModel.viewState.value)
        assertEquals("", prefs.sessionId)
        // Logging in again with the old credentials must throw, which shows that the user is gone
        // from the server.
        assertTrue(runCatching { runBlocking { get<ApiService>().requestLoginOtk("ana", "lectura1", "EXTREMADURA") } }.isFailure)
    }

    @Test
    fun invitationsAreTheServersAndASentOneCanBeForwarded() {
        main.openInvitations()
        val list = main.invitationsList()
        val rows = (0 until list.childCount).map { list.getChildAt(it) }

        assertEquals(listOf("invitado@example.org", "amiga@example.org", ""), rows.map { row -> row.touchables.filterIsInstance<EditText>().single().text.toString() })
        // sent: forward; accepted: nothing; no email yet: no forward
        assertEquals(listOf(View.VISIBLE, View.INVISIBLE, View.INVISIBLE), rows.map { it.findViewById<View>(R.id.forward_button).visibility })
        rows[0].findViewById<View>(R.id.forward_button).performClick()
        // Forwarding posts once for invitation 1 and then reloads the list, which makes the second
        // GET.
        waitFor { server.hits("POST /opac/api/v2/invitations/1/forward") == 1 && server.hits("GET " + ApiPaths.INVITATIONS) == 2 }
        assertEquals(2, server.hits("GET " + ApiPaths.INVITATIONS))
    }

    @Test
    fun changePasswordFromTheAccountMenuChangesItOnTheServerAndReturns() {
        main.openFromAccountMenu("Change password")
        // Robolectric records the request for a result instead of starting the activity, so the
        // test builds ChangePassActivity itself from the recorded intent.
        waitFor { shadowOf(main).peekNextStartedActivityForResult() != null }
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(ChangePassActivity::class.java.name, started.intent.component!!.className)

        val screen = Robolectric.buildActivity(ChangePassActivity::class.java, started.intent).setup().get()
        listOf(R.id.old_password to "lectura1", R.id.new_password to "nueva2", R.id.repeat_password to "nueva2")
            .forEach { (id, text) -> screen.findViewById<EditText>(id).setText(text) }
        screen.findViewById<View>(R.id.change_button).performClick()
        waitFor { screen.isFinishing }
        // The result is delivered to MainActivity by hand, after which the account fragment must
        // be visible again under its title.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, null)
        waitFor { main.account().isVisible }

        assertTrue(main.account().isVisible)
        assertEquals("My account", main.supportActionBar!!.title)
        // The check is that this call returns without throwing, which means the server accepts the
        // new password.
        runBlocking { get<ApiService>().requestLoginOtk("ana", "nueva2", "EXTREMADURA") }
    }

    @Test
    fun invitationsOpenAloneAndSendTheTypedAddresses() {
        main.openInvitations()
        val content = main.findViewById<View>(android.R.id.content)
        fun list() = main.invitationsList()
        assertEquals("Invite guests", main.supportActionBar!!.title)
        // Invitations replace the account screen instead of covering it, so the user's name is not
        // on screen.
        assertFalse(texts(content).toString(), "Ana García" in texts(content))

        // Row 2 is the one with no email yet, and it serves as the input row for a new address.
        fun free() = list().getChildAt(2) as ViewGroup
        fun error() = (free().getChildAt(0) as TextInputLayout).error?.toString()
        fun edit() = free().touchables.filterIsInstance<EditText>().single()
        fun send(address: String) {
            edit().setText(address)
            content.findViewById<View>(R.id.send_button).performClick()
        }
        send("no-es-correo")
        assertEquals("This email is not valid.", error())
        // An address with no valid form is refused before any request, so the server sees no POST.
        assertEquals(0, server.hits("POST " + ApiPaths.INVITATIONS))
        send("luis@example.org")
        // The server refuses an address that already has an account; the list reloads and the row
        // shows the server's error.
        waitFor { server.hits("GET " + ApiPaths.INVITATIONS) == 2 && error() == "This email already belongs to an account." }
        assertEquals("This email already belongs to an account.", error())
        free().findViewById<View>(R.id.remove_button).performClick()
        waitFor { error() == null && edit().text.isEmpty() }
        assertEquals(listOf(null, ""), listOf(error(), edit().text.toString()))
        send("nuevo@example.org")
        // After a successful send the list reloads a third time, and the free row now holds the
        // address and offers forward, like a sent invitation.
        waitFor { server.hits("GET " + ApiPaths.INVITATIONS) == 3 && free().findViewById<View>(R.id.forward_button).visibility == View.VISIBLE }
        assertEquals("nuevo@example.org", edit().text.toString())
        assertEquals(View.VISIBLE, free().findViewById<View>(R.id.forward_button).visibility)

        main.onBackPressed()
        // Back returns to the account fragment and brings back its title and the user's name.
        waitFor { main.account().isVisible }
        assertEquals("My account", main.supportActionBar!!.title)
        assertTrue("Ana García" in texts(content))
    }

    @Test
    fun logOutFromARecreatedScreenReportsToThatScreen() {
        // Both calls fail without a server; the recreated view must get its own progress and
        // noInternet, and the first view gets nothing more than its two events.
        server.stop()
        val viewModel = get<UserAccountViewModel>()
        val (first, recreated) = RecordingView() to RecordingView()
        viewModel.logOut(first)
        waitFor { first.events.size >= 2 }
        viewModel.logOut(recreated)
        waitFor { recreated.events.size >= 2 }

        assertEquals(listOf("progress", "noInternet"), recreated.events)
        assertEquals(2, first.events.size)
        // As before, a running server is put back for the rule to stop.
        device.server = LibraryServer().start(0)
    }
}
