package velvitro.reader.user.account

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.config.source.ApiService
import app.core.logout.interactor.LogOutInteractor
import core.data.session.PreferencesHandler
import es.velvitro.librarium.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.LibraryServer
import velvitro.reader.logIn.view.LogInSteps.logInAndOpenMain
import velvitro.reader.logIn.view.LogInSteps.onDeviceWith
import velvitro.reader.logIn.view.LogInSteps.resetPreferencesManager
import velvitro.reader.logIn.view.LogInSteps.waitFor
import velvitro.reader.logIn.view.LoginActivity
import velvitro.reader.logOut.presenter.LogOutPresenterImpl
import velvitro.reader.logOut.view.LogOutView
import velvitro.reader.main.view.MainActivity
import velvitro.reader_kotlin.data.server.ApiPaths
import velvitro.reader_kotlin.ui.splash.views.SplashActivity
import velvitro.reader_kotlin.ui.user.viewmodels.UserAccountViewModel

/** Jobs 10 and 11 against the server stand-in, logged in as ana on LoginActivity: account, log out (a new start asks for a login), delete account, invitations. */
@RunWith(RobolectricTestRunner::class)
class AccountAndInvitationsTest {

    private lateinit var server: LibraryServer
    private lateinit var prefs: PreferencesHandler
    private lateinit var main: MainActivity

    private inline fun <reified T : Any> get(): T = GlobalContext.get().get()

    @Before
    fun setUp() {
        server = LibraryServer().start(0)
        prefs = get()
        onDeviceWith(server)
        main = logInAndOpenMain("ana", "lectura1")
    }

    @After
    fun tearDown() {
        resetPreferencesManager()
        server.stop()
    }

    private class RecordingView : LogOutView {
        val events = mutableListOf<String>()
        override fun showLogOutDialog() { events += "progress" }
        override fun onSessionClosed() { events += "closed" }
        override fun signOutGoogle() { events += "google" }
        override fun onLogoutComplete() { events += "complete" }
        override fun onLogOutNoInternet() { events += "noInternet" }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun accountShowsTheServersUserAndTheMenuOfTheSession() {
        main.findViewById<View>(R.id.user_name).performClick()
        waitFor { main.supportFragmentManager.fragments.any { it is UserAccountFragment && it.isResumed } }

        val account = main.supportFragmentManager.fragments.single { it is UserAccountFragment }.requireView()
        assertTrue(texts(account).toString(), "Ana García" in texts(account))
        // the library's configuration: edit profile, change password, delete account, separator, invite guests, separator, log out
        assertEquals(7, account.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)
        assertTrue("Invite guests" in texts(account))
    }

    @Test
    fun logOutEndsTheSessionOnTheServerThenLocally() {
        val view = RecordingView()
        LogOutPresenterImpl(view, LogOutInteractor()).logOut()
        waitFor { view.events.size >= 4 }

        assertEquals(listOf("progress", "closed", "google", "complete"), view.events)
        assertEquals(1, server.hits("POST /opac/api/v2/logout"))
        assertEquals("", prefs.sessionId)
        // A new start asks for a login.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        waitFor { shadowOf(splash).peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun logOutWithTheServerOutOfReachKeepsTheSessionAndSaysSo() {
        server.stop()
        val view = RecordingView()
        LogOutPresenterImpl(view, LogOutInteractor()).logOut()
        waitFor { view.events.size >= 2 }

        assertEquals(listOf("progress", "noInternet"), view.events)
        assertEquals("u1", prefs.sessionId)
        server = LibraryServer().start(0)
    }

    @Test
    fun deleteAccountRemovesTheUserOnTheServerAndEndsTheSession() {
        val viewModel = get<UserAccountViewModel>()
        viewModel.deleteAccount()
        waitFor { viewModel.viewState.value is UserAccountViewModel.ViewState.Content }

        assertEquals(UserAccountViewModel.ViewState.Content(success = true), viewModel.viewState.value)
        assertEquals("", prefs.sessionId)
        assertTrue(runCatching { runBlocking { get<ApiService>().requestLoginOtk("ana", "lectura1", "EXTREMADURA") } }.isFailure)
    }

    @Test
    fun invitationsAreTheServersAndASentOneCanBeForwarded() {
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, InvitationsFragment.newInstance()).commitNow()
        val list = main.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { list.childCount == 3 }
        val rows = (0 until list.childCount).map { list.getChildAt(it) }

        assertEquals(listOf("invitado@example.org", "amiga@example.org", ""), rows.map { row -> row.touchables.filterIsInstance<EditText>().single().text.toString() })
        // sent: forward; accepted: nothing; no email yet: no forward
        assertEquals(listOf(View.VISIBLE, View.INVISIBLE, View.INVISIBLE), rows.map { it.findViewById<View>(R.id.forward_button).visibility })
        rows[0].findViewById<View>(R.id.forward_button).performClick()
        waitFor { server.hits("POST /opac/api/v2/invitations/1/forward") == 1 && server.hits("GET " + ApiPaths.INVITATIONS) == 2 }
        assertEquals(2, server.hits("GET " + ApiPaths.INVITATIONS))
    }
}
