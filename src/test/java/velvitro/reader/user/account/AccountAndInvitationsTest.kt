package velvitro.reader.user.account

import android.os.Looper
import android.provider.Settings
import android.view.View
import app.config.repository.ReaderRepository
import app.config.source.ApiService
import app.config.source.LocalDao
import app.config.source.Preferences
import app.config.source.ReminderScheduler
import app.config.source.SqliteLocalDao
import app.core.logout.interactor.LogOutInteractor
import app.core.ui.user.invitation.InvitationUi
import app.di.GetActiveSessionProvider
import app.di.GetLastUpdateProvider
import app.di.GetSessionListProvider
import app.di.GetSubscriptionsProvider
import app.di.IsBookAvailableProvider
import app.di.ObserveClientLibraryProvider
import app.di.RegisterDeviceProvider
import app.di.UserAccountMenuAdapterProvider
import app.di.UserAccountRepositoryProvider
import app.di.UserAccountViewModelFactory
import app.reader.data.preferences.SessionPreferences
import app.usecase.session.GetSubscriptions
import app.usecase.session.IsBookAvailable
import core.data.session.PreferencesHandler
import core.data.session.http.CookieStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.LibraryServer
import velvitro.reader.domain.ClientLibrary
import velvitro.reader.domain.SSO
import velvitro.reader.logOut.presenter.LogOutPresenterImpl
import velvitro.reader.logOut.view.LogOutView
import velvitro.reader_kotlin.data.server.RetrofitDb
import velvitro.reader_kotlin.data.server.datasource.RetrofitDataSource
import velvitro.reader_kotlin.ui.user.viewmodels.InvitationItemViewModel
import velvitro.reader_kotlin.ui.user.viewmodels.UserAccountViewModel

/** Jobs 10 and 11 against the server stand-in, logged in as ana: account, log out, delete account, invitations. */
@RunWith(RobolectricTestRunner::class)
class AccountAndInvitationsTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: LibraryServer
    private lateinit var prefs: PreferencesHandler

    private inline fun <reified T : Any> get(): T = GlobalContext.get().get()

    @Before
    fun setUp() = runBlocking {
        server = LibraryServer().start(0)
        prefs = PreferencesHandler(app)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3") // a device has one
        stopKoin()
        startKoin { modules(module {
            single { CookieStore(app) }; single { prefs }; single { RetrofitDb(app, prefs) }
            single<ApiService> { RetrofitDataSource(get(), prefs) }; single<Preferences> { SessionPreferences(prefs) }
            single<LocalDao> { SqliteLocalDao(app) }; single { ReminderScheduler(app) }
            single { ReaderRepository(get(), get(), get(), get()) }; single { UserAccountRepositoryProvider(this, it) }
            single<CoroutineDispatcher> { Dispatchers.Main }
            factory { GetActiveSessionProvider(this, it) }; factory { GetSessionListProvider(this, it) }
            factory { GetLastUpdateProvider(this, it) }; factory { RegisterDeviceProvider(this, it) }
            factory { ObserveClientLibraryProvider(this, it) }; factory { UserAccountMenuAdapterProvider(this, it) }
            factory { GetSubscriptionsProvider(this, it) }; factory { IsBookAvailableProvider(this, it) }
            factory { UserAccountViewModelFactory.instance(this, it) }
        }) }
        prefs.setClientLibrary(ClientLibrary("1", "EXTREMADURA", "Extremadura", server.url(), "ES", null, "", "", "", SSO("", "")))
        val login = get<ApiService>().requestLoginOtk("ana", "lectura1", "EXTREMADURA")
        prefs.sessionId = login.userId
        prefs.userName = login.name
    }

    @After
    fun tearDown() {
        stopKoin()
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

    @Test
    fun accountShowsTheServersUserAndTheMenuOfTheSession() {
        val viewModel = get<UserAccountViewModel>()

        assertEquals("Ana García", viewModel.userName.value)
        // no configuration stored: edit profile, change password, delete account, separator, log out
        assertEquals(5, viewModel.adapterMenu.itemCount)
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
    fun invitationsAreTheServersAndASentOneCanBeForwarded() = runBlocking {
        val rows = get<GetSubscriptions>().execute().first().map { InvitationItemViewModel().apply { bind(InvitationUi(it)) } }

        assertEquals(listOf("invitado@example.org", "amiga@example.org", ""), rows.map { it.email })
        // sent: forward; accepted: nothing; no email yet: editable, no forward
        assertEquals(listOf(View.VISIBLE, View.INVISIBLE, View.INVISIBLE), rows.map { it.visibilityForward.value })
        assertEquals(listOf(true, true, false), rows.map { it.emailReadOnly.value })
        assertTrue(get<IsBookAvailable>().execute(1).first())
        assertEquals(1, server.hits("POST /opac/api/v2/invitations/1/forward"))
        assertFalse(get<IsBookAvailable>().execute(3).first())
    }
}
