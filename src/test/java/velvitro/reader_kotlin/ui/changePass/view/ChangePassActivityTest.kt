/*
 * Logs in through a device rule backed by a server, then checks that ChangePassLauncher starts
 * ChangePassActivity for a result with the CHANGE_PASS request code. It then builds that screen
 * from the started intent and submits two bad forms. Each submit clears the field errors, fills
 * the three fields, clicks the change button, and polls the main looper until the expected error
 * appears, so the check does not depend on how long a request takes.
 */
package velvitro.reader_kotlin.ui.changePass.view

import android.app.Activity
import app.changepass.launcher.ChangePassLauncher
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import velvitro.reader.logIn.view.DeviceWithServer
import velvitro.reader.logIn.view.LogInSteps.logInForMain
import velvitro.reader.main.view.constants.MainRequestCodes

/** Job 16: the launcher opens the screen; a mismatch or a wrong current password shows its error (a change that lands: AccountAndInvitationsTest). */
@RunWith(RobolectricTestRunner::class)
class ChangePassActivityTest {

    @get:Rule
    val device = DeviceWithServer()
    private val server get() = device.server

    private fun ChangePassActivity.submit(old: String, new: String, repeat: String, done: ChangePassActivity.() -> Boolean) {
        val root = findViewById<android.view.View>(android.R.id.content)
        // Clearing the error before setText stops a message left by the earlier submit from
        // satisfying the next wait.
        fun edit(id: Int, text: String) = root.findViewById<android.widget.EditText>(id).run { error = null; setText(text) }
        edit(es.velvitro.librarium.R.id.old_password, old)
        edit(es.velvitro.librarium.R.id.new_password, new)
        edit(es.velvitro.librarium.R.id.repeat_password, repeat)
        root.findViewById<android.view.View>(es.velvitro.librarium.R.id.change_button).performClick()
        // Up to 100 rounds of a 30 ms sleep plus main-looper idling, about 3 seconds in total,
        // give background work time to post its result. Once done holds, the remaining rounds do
        // nothing.
        repeat(100) { if (!done()) { Thread.sleep(30); ShadowLooper.idleMainLooper() } }
    }

    private fun ChangePassActivity.error(id: Int) = findViewById<android.widget.EditText>(id).error

    @Test
    fun aMismatchOrAWrongCurrentPasswordShowsItsError() {
        logInForMain("ana", "lectura1")

        // A plain Activity hosts the launcher, so the intent it starts can be read back from the
        // activity's shadow instead of actually opening the screen.
        val opener = Robolectric.buildActivity(Activity::class.java).setup().get()
        ChangePassLauncher(opener).launch()
        val started = shadowOf(opener).nextStartedActivityForResult
        assertEquals(MainRequestCodes.CHANGE_PASS, started.requestCode)
        val screen = Robolectric.buildActivity(ChangePassActivity::class.java, started.intent).setup().get()

        screen.submit("lectura1", "nueva2", "otra3") { error(es.velvitro.librarium.R.id.repeat_password) != null }
        assertEquals("The passwords do not match", screen.error(es.velvitro.librarium.R.id.repeat_password).toString())
        // The new and repeated passwords match here, so the only error left to show comes from
        // checking the current password.
        screen.submit("mala", "nueva2", "nueva2") { error(es.velvitro.librarium.R.id.old_password) != null }
        assertEquals("The current password is not correct", screen.error(es.velvitro.librarium.R.id.old_password).toString())
        assertEquals(false, screen.isFinishing)
    }
}
