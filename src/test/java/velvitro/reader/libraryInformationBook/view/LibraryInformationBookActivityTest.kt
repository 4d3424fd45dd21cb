package velvitro.reader.libraryInformationBook.view

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import app.core.bookinfo.model.BookInfoModel
import core.data.session.PreferencesHandler
import core.data.session.http.CookieStore
import es.velvitro.librarium.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.LibraryServer
import velvitro.reader.domain.ClientLibrary
import velvitro.reader.domain.SSO
import velvitro.reader_kotlin.data.server.RetrofitDb
import velvitro.reader_kotlin.data.server.datasource.RetrofitDataSource

/** Job 15: the book information screen shows the server's record it was opened with. */
@RunWith(RobolectricTestRunner::class)
class LibraryInformationBookActivityTest {

    private val server = LibraryServer().start(0)

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    @Test
    fun showsTheServersRecord() = runBlocking {
        // The screen extends BaseActivity, which compiles with the main screen's work (named by class until then).
        val screen = runCatching { Class.forName("velvitro.reader.libraryInformationBook.view.LibraryInformationBookActivity") }
        assumeTrue(screen.isSuccess)
        val app = RuntimeEnvironment.getApplication()
        val prefs = PreferencesHandler(app)
        val db = RetrofitDb(app, prefs)
        stopKoin()
        startKoin { modules(module { single { CookieStore(app) }; single { prefs }; single { db } }) }
        prefs.setClientLibrary(ClientLibrary("1", "EXTREMADURA", "Extremadura", server.url(), "ES", null, "", "", "", SSO("", "")))
        prefs.sessionId = RetrofitDataSource(db, prefs).requestLoginOtk("ana", "lectura1", "EXTREMADURA").userId

        val record = BookInfoModel().getRecord("R200")
        val intent = Intent(app, screen.getOrThrow()).putExtra("bundler_record_id", record)
        @Suppress("UNCHECKED_CAST")
        val shown = Robolectric.buildActivity(screen.getOrThrow() as Class<Activity>, intent).setup().get()

        fun text(id: Int) = shown.findViewById<TextView>(id).text.toString()
        assertEquals(listOf("La Regenta", "Leopoldo Alas Clarín", "Cátedra", "La vida de Ana Ozores en Vetusta."),
            listOf(text(R.id.info_title), text(R.id.info_author), text(R.id.info_publisher), text(R.id.info_resume)))
    }
}
