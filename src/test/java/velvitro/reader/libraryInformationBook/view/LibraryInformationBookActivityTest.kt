/*
 * Logs in through the login screen, fetches record R200 with BookInfoModel from the local server,
 * and starts LibraryInformationBookActivity directly with that record as an intent extra. It then
 * reads the title, author, publisher and summary views, so only the rendering of the record it
 * receives is under test.
 */
package velvitro.reader.libraryInformationBook.view

import android.content.Intent
import android.widget.TextView
import app.core.bookinfo.model.BookInfoModel
import es.velvitro.librarium.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import velvitro.reader.logIn.view.DeviceWithServer
import velvitro.reader.logIn.view.LogInSteps.logInForMain

/** Job 15: the book information screen shows the server's record it was opened with. */
@RunWith(RobolectricTestRunner::class)
class LibraryInformationBookActivityTest {

    @get:Rule
    val device = DeviceWithServer()
    private val server get() = device.server

    @Test
    fun showsTheServersRecord() = runBlocking {
        // logInForMain returns only once the login has succeeded and MainActivity has been
        // requested, so the record is fetched with a session in place.
        logInForMain("ana", "lectura1")

        val record = BookInfoModel().getRecord("R200")
        val intent = Intent(RuntimeEnvironment.getApplication(), LibraryInformationBookActivity::class.java).putExtra("bundler_record_id", record)
        val shown = Robolectric.buildActivity(LibraryInformationBookActivity::class.java, intent).setup().get()

        fun text(id: Int) = shown.findViewById<TextView>(id).text.toString()
        assertEquals(listOf("La Regenta", "Leopoldo Alas Clarín", "Cátedra", "La vida de Ana Ozores en Vetusta."),
            listOf(text(R.id.info_title), text(R.id.info_author), text(R.id.info_publisher), text(R.id.info_resume)))
    }
}
