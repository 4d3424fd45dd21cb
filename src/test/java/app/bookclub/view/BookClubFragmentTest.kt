/*
 * Robolectric test over the DeviceWithServer rule. It logs in, taps the More menu's book club
 * entry and waits until a BookClubFragment has a view. It then checks the WebView's last loaded
 * URL, which is the test server's base URL plus /club with session u1, and the action bar title.
 */
package app.bookclub.view

import android.view.View
import android.webkit.WebView
import es.velvitro.librarium.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import velvitro.reader.logIn.view.DeviceWithServer
import velvitro.reader.logIn.view.LogInSteps.logInAndOpenMain
import velvitro.reader.logIn.view.LogInSteps.waitFor

/** Job 14: the book club page of the server's configuration, opened from the More menu for the logged-in user. */
@RunWith(RobolectricTestRunner::class)
class BookClubFragmentTest {

    @get:Rule
    val device = DeviceWithServer()
    /**
     * A getter, so it reads the rule's server at call time rather than at construction.
     */
    private val server get() = device.server

    @Test
    fun moreMenuOpensTheConfiguredBookClubPageForTheUser() {
        val main = logInAndOpenMain("ana", "lectura1")
        main.findViewById<View>(R.id.nav_bookclub).performClick()
        // Waits for the view as well, because the fragment can be attached before its view exists.
        // The single call below fails if two are present.
        waitFor { main.supportFragmentManager.fragments.any { it is BookClubFragment && it.view != null } }

        val fragment = main.supportFragmentManager.fragments.single { it is BookClubFragment }
        assertEquals(server.url() + "/club?session=u1", shadowOf(fragment.view as WebView).lastLoadedUrl)
        assertEquals("Club de lectura", main.supportActionBar!!.title)
    }
}
