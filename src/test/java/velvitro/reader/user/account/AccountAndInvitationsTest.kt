package velvitro.reader.user.account

import android.app.Activity
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.config.source.ApiService
import app.core.logout.interactor.LogOutInteractor
import com.google.android.material.textfield.TextInputLayout
import core.data.session.PreferencesHandler
import es.velvitro.librarium.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.LibraryServer
import velvitro.reader.domain.ClientLibrary
import velvitro.reader.domain.SSO
import velvitro.reader.logOut.presenter.LogOutPresenterImpl
import velvitro.reader.logOut.view.LogOutView
import velvitro.reader.main.view.MainActivity
import velvitro.reader_kotlin.data.server.ApiPaths
import velvitro.reader_kotlin.ui.changePass.view.ChangePassActivity
import velvitro.reader_kotlin.ui.user.viewmodels.UserAccountViewModel

/** Jobs 10, 11 and 16 against the server stand-in, logged in as ana: account, change password, log out, delete account, invitations. */
@RunWith(RobolectricTestRunner::class)
class AccountAndInvitationsTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: LibraryServer
    private lateinit var prefs: PreferencesHandler

    private inline fun <reified T : Any> get(): T = GlobalContext.get().get()

    @Before
    fun setUp() = runBlocking<Unit> {
        server = LibraryServer().start(0)
        prefs = get()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3") // a device has one
        prefs.setClientLibrary(ClientLibrary("1", "EXTREMADURA", "Extremadura", server.url(), "ES", null, "", "", "", SSO("", "")))
        val login = get<ApiService>().requestLoginOtk("ana", "lectura1", "EXTREMADURA")
        prefs.sessionId = login.userId
        prefs.userName = login.name
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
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

    private fun MainActivity.account() = supportFragmentManager.fragments.single { it is UserAccountFragment }

    private fun MainActivity.openFromAccountMenu(option: String) {
        findViewById<View>(R.id.user_name).performClick()
        waitFor { supportFragmentManager.fragments.any { it is UserAccountFragment && it.isResumed } }
        val menu = account().requireView().findViewById<RecyclerView>(R.id.recycler_view)
        (0 until menu.childCount).map { menu.getChildAt(it) }.single { option in texts(it) }.performClick()
    }

    @Test
    fun accountShowsTheServersUserAndTheMenuOfTheSession() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.user_name).performClick()
        waitFor { main.supportFragmentManager.fragments.any { it is UserAccountFragment && it.isResumed } }

        val account = main.supportFragmentManager.fragments.single { it is UserAccountFragment }.requireView()
        assertTrue(texts(account).toString(), "Ana García" in texts(account))
        // no configuration stored: edit profile, change password, delete account, separator, log out
        assertEquals(5, account.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)
    }

    @Test
    fun logOutEndsTheSessionOnTheServerThenLocally() {
        val view = RecordingView()
        LogOutPresenterImpl(view, LogOutInteractor()).logOut()
        waitFor { view.events.size >= 4 }

        assertEquals(listOf("progress", "closed", "google", "complete"), view.events)
        assertEquals(1, server.hits("POST /opac/api/v2/logout"))
        assertEquals("", prefs.sessionId)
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
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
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

    @Test
    fun changePasswordFromTheAccountMenuChangesItOnTheServerAndReturns() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.openFromAccountMenu("Change password")
        waitFor { shadowOf(main).peekNextStartedActivityForResult() != null }
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(ChangePassActivity::class.java.name, started.intent.component!!.className)

        val screen = Robolectric.buildActivity(ChangePassActivity::class.java, started.intent).setup().get()
        listOf(R.id.old_password to "lectura1", R.id.new_password to "nueva2", R.id.repeat_password to "nueva2")
            .forEach { (id, text) -> screen.findViewById<EditText>(id).setText(text) }
        screen.findViewById<View>(R.id.change_button).performClick()
        waitFor { screen.isFinishing }
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, null)
        waitFor { main.account().isVisible }

        assertTrue(main.account().isVisible)
        assertEquals("My account", main.supportActionBar!!.title)
        runBlocking { get<ApiService>().requestLoginOtk("ana", "nueva2", "EXTREMADURA") }
    }

    @Test
    fun invitationsOpenAloneAndSendTheTypedAddresses() {
        // The library's configuration, as login keeps it, offers "Invite guests"
        runBlocking { get<ApiService>().fetchConfiguration("EXTREMADURA", prefs.token ?: "") }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.openFromAccountMenu("Invite guests")
        val content = main.findViewById<View>(android.R.id.content)
        fun list() = main.supportFragmentManager.fragments.single { it is InvitationsFragment }.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { main.supportFragmentManager.fragments.any { it is InvitationsFragment && it.isResumed } && list().childCount == 3 }
        assertEquals("Invite guests", main.supportActionBar!!.title)
        assertFalse(texts(content).toString(), "Ana García" in texts(content))

        fun free() = list().getChildAt(2) as ViewGroup
        fun error() = (free().getChildAt(0) as TextInputLayout).error?.toString()
        fun edit() = free().touchables.filterIsInstance<EditText>().single()
        fun send(address: String) {
            edit().setText(address)
            content.findViewById<View>(R.id.send_button).performClick()
        }
        send("no-es-correo")
        assertEquals("This email is not valid.", error())
        assertEquals(0, server.hits("POST " + ApiPaths.INVITATIONS))
        send("luis@example.org")
        waitFor { server.hits("GET " + ApiPaths.INVITATIONS) == 2 && error() == "This email already belongs to an account." }
        assertEquals("This email already belongs to an account.", error())
        free().findViewById<View>(R.id.remove_button).performClick()
        waitFor { error() == null && edit().text.isEmpty() }
        assertEquals(listOf(null, ""), listOf(error(), edit().text.toString()))
        send("nuevo@example.org")
        waitFor { server.hits("GET " + ApiPaths.INVITATIONS) == 3 && free().findViewById<View>(R.id.forward_button).visibility == View.VISIBLE }
        assertEquals("nuevo@example.org", edit().text.toString())
        assertEquals(View.VISIBLE, free().findViewById<View>(R.id.forward_button).visibility)

        main.onBackPressed()
        waitFor { main.account().isVisible }
        assertEquals("My account", main.supportActionBar!!.title)
        assertTrue("Ana García" in texts(content))
    }
}
