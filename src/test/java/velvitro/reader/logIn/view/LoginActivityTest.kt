/*
 * Drives the login screen through LogInSteps.logIn against the local server that the
 * DeviceWithServer rule starts for each test. It checks three outcomes: a correct password, a
 * wrong password and a blank user name. Success is judged by what the app stored and by the
 * request counts the server reports through hits, and failure by the error view and the absence of
 * a started activity.
 */
package velvitro.reader.logIn.view

import android.view.View
import android.widget.Spinner
import android.widget.TextView
import core.data.session.PreferencesHandler
import es.velvitro.librarium.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import velvitro.reader.logIn.view.LogInSteps.logIn
import velvitro.reader.logIn.view.LogInSteps.waitFor
import velvitro.reader.utils.PreferencesManager
import velvitro.reader_kotlin.data.server.ApiPaths

/** Job 2: log in on LoginActivity against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    @get:Rule
    val device = DeviceWithServer()
    private val server get() = device.server

    @Test
    fun rightPasswordStoresTheSessionRegistersTheDeviceAndOpensMain() {
        val activity = logIn("ana", "lectura1")
        val libraries = activity.findViewById<Spinner>(R.id.login_libraries).adapter
        // logIn picked its library by name from this adapter, so these are the server's libraries
        // in the order the adapter shows them.
        assertEquals(listOf("Biblioteca de Badajoz", "Biblioteca de Cáceres", "Biblioteca de Extremadura"), (0 until libraries.count).map { libraries.getItem(it) })
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }

        assertEquals("velvitro.reader.main.view.MainActivity", shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
        assertEquals("u1", PreferencesManager.getInstance().loginResponse.id)
        assertEquals("EXTREMADURA", PreferencesManager.getInstance().libraryId)
        assertTrue(PreferencesManager.getInstance().configuration.gamificationSettings.isRankingEnabled)
        assertEquals("u1", GlobalContext.get().get<PreferencesHandler>().sessionId)
        // The registration path carries the ANDROID_ID that the rule sets, and the device is
        // registered exactly once.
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
        // A single space counts as an empty user, so the error is already shown without waiting
        // and no login request reaches the server.
        val activity = logIn(" ", "lectura1")
        val error = activity.findViewById<TextView>(R.id.login_error)

        assertEquals(activity.getString(R.string.LOGIN_EMPTY_USER), error.text.toString())
        assertEquals(0, server.hits("POST " + ApiPaths.LOGIN))
    }
}
