package velvitro.reader.logIn.view

import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import core.data.session.PreferencesHandler
import es.velvitro.librarium.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
import velvitro.reader.utils.PreferencesManager
import velvitro.reader_kotlin.data.server.ApiPaths

/** Job 2: log in on LoginActivity against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    private lateinit var server: LibraryServer

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        server = LibraryServer().start(0)
        GlobalContext.get().get<PreferencesHandler>().putString("libraryUrl", server.url())
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        resetPreferencesManager()
    }

    /** PreferencesManager keeps the context of the test's application: a new one for each test. */
    private fun resetPreferencesManager() =
        PreferencesManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)

    @After
    fun tearDown() {
        resetPreferencesManager()
        server.stop()
    }

    private fun waitFor(condition: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /** The screen with the libraries loaded, Extremadura picked and user and password typed. */
    private fun logIn(user: String, password: String): LoginActivity {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val libraries = activity.findViewById<Spinner>(R.id.login_libraries)
        waitFor { libraries.adapter != null }
        val names = (0 until libraries.adapter.count).map { libraries.adapter.getItem(it) }
        assertEquals(listOf("Biblioteca de Badajoz", "Biblioteca de Cáceres", "Biblioteca de Extremadura"), names)
        libraries.setSelection(2)
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<EditText>(R.id.login_user).setText(user)
        activity.findViewById<EditText>(R.id.login_password).setText(password)
        activity.findViewById<View>(R.id.login_button).performClick()
        return activity
    }

    @Test
    fun rightPasswordStoresTheSessionRegistersTheDeviceAndOpensMain() {
        val activity = logIn("ana", "lectura1")
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }

        assertEquals("velvitro.reader.main.view.MainActivity", shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
        assertEquals("u1", PreferencesManager.getInstance().loginResponse.id)
        assertEquals("EXTREMADURA", PreferencesManager.getInstance().libraryId)
        assertTrue(PreferencesManager.getInstance().configuration.gamificationSettings.isRankingEnabled)
        assertEquals("u1", GlobalContext.get().get<PreferencesHandler>().sessionId)
        assertEquals(1, server.hits("PUT " + ApiPaths.API + "registrations/device-1"))
    }

    @Test
    fun wrongPasswordShowsTheServersErrorAndStays() {
        val activity = logIn("ana", "wrong")
        val error = activity.findViewById<TextView>(R.id.login_error)
        waitFor { error.visibility == View.VISIBLE }

        assertEquals("Wrong user or password", error.text.toString())
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(activity.isFinishing)
        assertNull(PreferencesManager.getInstance().loginResponse)
    }

    @Test
    fun emptyUserIsRefusedBeforeAnyRequest() {
        val activity = logIn(" ", "lectura1")
        val error = activity.findViewById<TextView>(R.id.login_error)

        assertEquals(activity.getString(R.string.LOGIN_EMPTY_USER), error.text.toString())
        assertEquals(0, server.hits("POST " + ApiPaths.LOGIN))
    }
}
