package velvitro.reader.main.view

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.config.repository.ReaderRepository
import app.config.source.ApiService
import app.config.source.Preferences
import app.config.source.ReminderScheduler
import app.config.source.SqliteLocalDao
import app.di.mainScreenModule
import app.data.mapper.toBookDetails
import app.ui.more.MoreFragment
import app.usecase.GetAppConfig
import app.usecase.GetReaderConfig
import app.usecase.GetSessionValue
import app.usecase.IsNotificationUpdateNeeded
import app.usecase.ObserveClientLibrary
import app.usecase.ObserveCount
import core.data.session.PreferencesHandler
import core.data.session.http.CookieStore
import es.velvitro.librarium.R
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import server.LibraryServer
import velvitro.reader.domain.Book
import velvitro.reader.domain.ClientLibrary
import velvitro.reader.domain.SSO
import velvitro.reader_kotlin.data.server.RetrofitDb

/**
 * Job 3 and 17: with a session made against the server stand-in, MainActivity shows the More menu
 * (user's name, unread badge, sections the configuration shows) and opens a section through
 * MenuNavigator; offline, a network section shows the no-connection error; BaseActivity's dialogs,
 * toolbar and language. Every BaseActivity inflates its progress dialog through data binding, so
 * these run once DataBindingUtil's mapper (DataBinderMapperImpl) compiles.
 */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: LibraryServer
    private val opened = mutableListOf<String>()

    @Before
    fun setUp() {
        server = LibraryServer().start(0)
        val prefs = PreferencesHandler(app)
        // One unread notification for the badge; the repository's other server calls are not used here.
        val api = Proxy.newProxyInstance(ApiService::class.java.classLoader, arrayOf(ApiService::class.java)) { _, m, _ ->
            if (m.name == "getNotificationsUnread") listOf(Book("1", "t", "m", 0L, false)) else null
        } as ApiService
        // The stored session as the repository reads it (SessionPreferences does this once it compiles).
        val session = Proxy.newProxyInstance(Preferences::class.java.classLoader, arrayOf(Preferences::class.java)) { _, m, _ ->
            when (m.name) {
                "getConfig" -> prefs.config?.toBookDetails()
                "getClientLibrary" -> prefs.clientLibrary
                else -> null
            }
        } as Preferences
        stopKoin()
        startKoin {
            modules(mainScreenModule, module {
                single { prefs }
                single { CookieStore(app) }
                single { ReaderRepository(SqliteLocalDao(app), ReminderScheduler(app), api, session) }
                single<CoroutineDispatcher> { Dispatchers.Main }
                factory { GetSessionValue(get()) }
                factory { IsNotificationUpdateNeeded(get()) }
                factory { ObserveCount(get()) }
                factory { GetReaderConfig(get()) }
                factory { GetAppConfig(get()) }
                factory { ObserveClientLibrary(get()) }
            })
        }
        // The session: logged in on the server, its configuration and the patron's name kept.
        prefs.setClientLibrary(ClientLibrary("1", "EXTREMADURA", "Extremadura", server.url(), "ES", null, "", "", "", SSO("", "")))
        val service = RetrofitDb(app, prefs).retrofitService()
        runBlocking {
            prefs.setSessionId(service.loginOtk("ana", "lectura1").userId)
            prefs.setConfig(service.getConfiguration("EXTREMADURA"))
            prefs.setUserName(service.getPatronsInfo(prefs.getSessionId()).name)
        }
    }

    @After
    fun tearDown() {
        if (::server.isInitialized) server.stop()
        stopKoin()
    }

    private fun startMain(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Sections are made by the fragment manager's factory; here it records which one opens.
        activity.supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                if (className.startsWith("velvitro.") || className.startsWith("app.bookclub.")) Fragment().also { opened += className }
                else super.instantiate(classLoader, className)
        }
        settle()
        return activity
    }

    /** Lets the view model's server-side flows (on the IO dispatcher) deliver to the main thread. */
    private fun settle() = repeat(10) { Thread.sleep(20); ShadowLooper.idleMainLooper() }

    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun moreMenuShowsTheUserFromTheServerAndOpensASection() {
        val main = startMain()
        assertEquals("Ana García", main.text(R.id.user_name))
        assertEquals("A", main.text(R.id.circle_user_logo))
        assertEquals("1", main.text(R.id.notification_badge))
        assertEquals("Club de lectura", main.text(R.id.nav_bookclub))
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.nav_gamification).visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.nav_recommended).visibility)

        main.findViewById<View>(R.id.user_name).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("velvitro.reader.user.account.UserAccountFragment"), opened)
        val more = main.supportFragmentManager.findFragmentByTag(MoreFragment::class.java.name)!!
        assertTrue(more.isHidden)

        main.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertTrue(!more.isHidden)
        assertEquals("More", main.supportActionBar!!.title)
    }

    @Test
    fun offlineANetworkSectionShowsTheNoConnectionError() {
        val main = startMain()
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(null)

        main.findViewById<View>(R.id.nav_gamification).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(opened.isEmpty())
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.ERROR_NO_INTERNET_CONNECTION), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())

        // Sections that work offline still open.
        main.findViewById<View>(R.id.nav_lists).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("velvitro.reader_kotlin.ui.lists.views.FollowedUserListsFragment"), opened)
    }

    @Test
    fun screenServicesProgressErrorsToolbarAndLanguage() {
        PreferencesHandler(app).setLanguage("es")
        val main = startMain()
        assertEquals("es", main.resources.configuration.locales[0].language)

        main.showProgress("", "Cargando")
        ShadowLooper.idleMainLooper()
        val progress = ShadowDialog.getLatestDialog()
        assertTrue(progress.isShowing)
        main.hideProgress()
        assertTrue(!progress.isShowing)

        // A raw timeout reads as the generic error.
        main.showErrorMessage("timeout")
        ShadowLooper.idleMainLooper()
        val alert = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.REUSABLE_KEY_GENERIC_ERROR), alert.findViewById<TextView>(android.R.id.message)!!.text.toString())

        main.setToolbarTitle("Ajustes", true)
        ShadowLooper.idleMainLooper()
        assertEquals("Ajustes", main.supportActionBar!!.title)
    }
}
