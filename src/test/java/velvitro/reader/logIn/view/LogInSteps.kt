package velvitro.reader.logIn.view

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import core.data.session.PreferencesHandler
import es.velvitro.librarium.R
import java.util.concurrent.atomic.AtomicInteger
import org.junit.Assert.assertEquals
import org.junit.rules.ExternalResource
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rx.functions.Action0
import rx.plugins.RxJavaHooks
import server.LibraryServer
import velvitro.reader.main.view.MainActivity
import velvitro.reader.utils.PreferencesManager

/**
 * For each test: the server stand-in on a free loopback port, and a device whose id and library URL
 * setting point the app at it; the server stops after the test.
 */
class DeviceWithServer : ExternalResource() {
    /**
     * Set in before(), so it is only read while a test runs.
     */
    lateinit var server: LibraryServer

    override fun before() {
        server = LibraryServer().start(0)
        val app = RuntimeEnvironment.getApplication()
        // A fixed ANDROID_ID makes the device registration path registrations/device-1.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        GlobalContext.get().get<PreferencesHandler>().putString("libraryUrl", server.url())
        // This runs in before and after, so no test sees a PreferencesManager made for another
        // test's application.
        resetPreferencesManager()
    }

    override fun after() {
        resetPreferencesManager()
        server.stop()
    }

    /** PreferencesManager keeps the context of the test's application: a new one for each test. */
    private fun resetPreferencesManager() =
        PreferencesManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
}

/** The steps of a user on the login screen, for the tests that start where a user does. */
object LogInSteps {

    /**
     * This polls at most 1000 × 10 ms, idling the main looper each round, and fails with
     * AssertionError on timeout.
     */
    fun waitFor(condition: () -> Boolean) {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /**
     * LoginActivity with its libraries loaded, one picked by name, user and password typed and the button tapped.
     * Each selection of a library requests its configuration on the io scheduler: as a user, the steps type
     * once those requests are answered and the configuration is stored.
     */
    fun logIn(user: String, password: String, library: String = "Biblioteca de Extremadura"): LoginActivity {
        val requests = AtomicInteger()
        // Every scheduled action is counted until it ends. The finally lowers the count even when
        // the action throws.
        RxJavaHooks.setOnScheduleAction { action ->
            requests.incrementAndGet()
            Action0 { try { action.call() } finally { requests.decrementAndGet() } }
        }
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val libraries = activity.findViewById<Spinner>(R.id.login_libraries)
        // The spinner gets its adapter once the libraries have arrived from the server.
        waitFor { libraries.adapter != null }
        // If no library has that name, first throws and the test fails here.
        libraries.setSelection((0 until libraries.adapter.count).first { libraries.adapter.getItem(it) == library })
        // Both are needed: no request still running and the configuration stored.
        waitFor { requests.get() == 0 && PreferencesManager.getInstance().configuration != null }
        // The hook is removed so it does not count scheduling in later steps or tests.
        RxJavaHooks.reset()
        // The last reply is handed to the main thread as its request ends.
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<EditText>(R.id.login_user).setText(user)
        activity.findViewById<EditText>(R.id.login_password).setText(password)
        activity.findViewById<View>(R.id.login_button).performClick()
        return activity
    }

    /** A successful log in on LoginActivity: the intent of the screen it sends the user to (MainActivity). */
    fun logInForMain(user: String, password: String): Intent {
        val login = logIn(user, password)
        // peekNextStartedActivity leaves the intent queued for the line below.
        waitFor { shadowOf(login).peekNextStartedActivity() != null }
        // This fails unless the started screen is MainActivity.
        return shadowOf(login).nextStartedActivity.also { assertEquals(MainActivity::class.java.name, it.component!!.className) }
    }

    /** The screen a successful log in opens, started from the intent the login screen sent. */
    fun logInAndOpenMain(user: String, password: String): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java, logInForMain(user, password)).setup().get()
        // The menu shows the user once it has read the library's configuration.
        waitFor { main.findViewById<TextView>(R.id.user_name).text.isNotEmpty() }
        return main
    }
}
