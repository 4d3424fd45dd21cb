package velvitro.reader.main.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.ui.more.MoreFragment
import core.data.session.PreferencesHandler
import es.velvitro.librarium.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import velvitro.reader.logIn.view.DeviceWithServer
import velvitro.reader.logIn.view.LogInSteps.logInAndOpenMain
import velvitro.reader_kotlin.ui.changePass.view.ChangePassActivity

/**
 * Job 3 and 17: logged in on LoginActivity against the server stand-in, MainActivity shows the More
 * menu (user's name, unread badge, sections the library's configuration shows) and opens a section through
 * MenuNavigator; offline, a network section shows the no-connection error; BaseActivity's dialogs,
 * toolbar, language and its fragments' activity results.
 */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    private val app = RuntimeEnvironment.getApplication()
    @get:Rule
    val device = DeviceWithServer()
    private val server get() = device.server
    /**
     * Class names the factory was asked to build, in order. JUnit makes a new test instance per
     * test, so this starts empty each time.
     */
    private val opened = mutableListOf<String>()

    /** Logs in on LoginActivity and opens the screen it starts. */
    private fun startMain(user: String = "ana", password: String = "lectura1"): MainActivity {
        val activity = logInAndOpenMain(user, password)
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
        // The circle holds the first letter of the user's name.
        assertEquals("A", main.text(R.id.circle_user_logo))
        assertEquals("1", main.text(R.id.notification_badge))
        assertEquals("Club de lectura", main.text(R.id.nav_bookclub))
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.nav_gamification).visibility)
        // Which sections show follows the library's configuration: gamification is shown and
        // recommended is gone.
        assertEquals(View.GONE, main.findViewById<View>(R.id.nav_recommended).visibility)

        main.findViewById<View>(R.id.user_name).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("velvitro.reader.user.account.UserAccountFragment"), opened)
        val more = main.supportFragmentManager.findFragmentByTag(MoreFragment::class.java.name)!!
        // Opening a section hides More instead of removing it, so back brings back this same
        // instance.
        assertTrue(more.isHidden)

        main.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertTrue(!more.isHidden)
        assertEquals("More", main.supportActionBar!!.title)
    }

    @Test
    fun offlineANetworkSectionShowsTheNoConnectionError() {
        val main = startMain("luis", "lectura2")
        assertEquals("Luis Pérez", main.text(R.id.user_name))
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network is how the app sees that it has no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null)

        main.findViewById<View>(R.id.nav_gamification).performClick()
        ShadowLooper.idleMainLooper()
        // The section is refused before the factory is ever asked for it.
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
        // The language is stored before login, so MainActivity is created with the Spanish locale.
        GlobalContext.get().get<PreferencesHandler>().setLanguage("es")
        val main = startMain()
        assertEquals("es", main.resources.configuration.locales[0].language)

        main.showProgress("", "Cargando")
        ShadowLooper.idleMainLooper()
        val progress = ShadowDialog.getLatestDialog()
        assertTrue(progress.isShowing)
        main.hideProgress()
        // The dialog is dismissed at once; no looper idle is needed before the check.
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

    /** A screen part that opens another screen for its result. */
    class Asker : Fragment() {
        val results = mutableListOf<Pair<Int, Int>>()
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) { results += requestCode to resultCode }
    }

    @Test
    fun aFragmentGetsTheResultOfTheScreenItOpened() {
        val main = startMain()
        val asker = Asker()
        main.supportFragmentManager.beginTransaction().add(asker, "asker").commitNow()
        val intent = Intent(main, ChangePassActivity::class.java)
        asker.startActivityForResult(intent, 7)
        // The fragment gets back its own request code 7, not a code the activity changed.
        shadowOf(main).receiveResult(intent, Activity.RESULT_OK, Intent())
        assertEquals(listOf(7 to Activity.RESULT_OK), asker.results)
    }
}
