package velvitro.reader.libraryInformationBook.view

import android.content.Intent
import android.widget.TextView
import app.core.bookinfo.model.BookInfoModel
import app.config.source.ApiService
import core.data.session.PreferencesHandler
import es.velvitro.librarium.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.LibraryServer
import velvitro.reader.domain.ClientLibrary
import velvitro.reader.domain.SSO

/** Job 15: the book information screen shows the server's record it was opened with. */
@RunWith(RobolectricTestRunner::class)
class LibraryInformationBookActivityTest {

    private val server = LibraryServer().start(0)

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun showsTheServersRecord() = runBlocking {
        val prefs = GlobalContext.get().get<PreferencesHandler>()
        prefs.setClientLibrary(ClientLibrary("1", "EXTREMADURA", "Extremadura", server.url(), "ES", null, "", "", "", SSO("", "")))
        prefs.sessionId = GlobalContext.get().get<ApiService>().requestLoginOtk("ana", "lectura1", "EXTREMADURA").userId

        val record = BookInfoModel().getRecord("R200")
        val intent = Intent(RuntimeEnvironment.getApplication(), LibraryInformationBookActivity::class.java).putExtra("bundler_record_id", record)
        val shown = Robolectric.buildActivity(LibraryInformationBookActivity::class.java, intent).setup().get()

        fun text(id: Int) = shown.findViewById<TextView>(id).text.toString()
        assertEquals(listOf("La Regenta", "Leopoldo Alas Clarín", "Cátedra", "La vida de Ana Ozores en Vetusta."),
            listOf(text(R.id.info_title), text(R.id.info_author), text(R.id.info_publisher), text(R.id.info_resume)))
    }
}
