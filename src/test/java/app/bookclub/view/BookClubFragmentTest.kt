package app.bookclub.view

import android.os.Bundle
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.config.source.ApiService
import core.data.session.PreferencesHandler
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.LibraryServer
import velvitro.reader.domain.ClientLibrary
import velvitro.reader.domain.SSO

/** Job 14: the book club page of the server's configuration, opened for the logged-in user. */
@RunWith(RobolectricTestRunner::class)
class BookClubFragmentTest {

    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_DarkActionBar)
            super.onCreate(savedInstanceState)
            setContentView(FrameLayout(this).apply { id = 7 })
        }
    }

    private val server = LibraryServer().start(0)

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun loadsTheConfiguredBookClubPageForTheUser() = runBlocking {
        val prefs = GlobalContext.get().get<PreferencesHandler>()
        prefs.setClientLibrary(ClientLibrary("1", "EXTREMADURA", "Extremadura", server.url(), "ES", null, "", "", "", SSO("", "")))
        val rds = GlobalContext.get().get<ApiService>()
        rds.fetchConfiguration("EXTREMADURA", "")
        prefs.sessionId = rds.requestLoginOtk("ana", "lectura1", "EXTREMADURA").userId

        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val fragment = BookClubFragment.create()
        host.supportFragmentManager.beginTransaction().add(7, fragment).commitNow()

        assertEquals(server.url() + "/club?session=u1", shadowOf(fragment.view as WebView).lastLoadedUrl)
        assertEquals("Club de lectura", host.title)
    }
}
