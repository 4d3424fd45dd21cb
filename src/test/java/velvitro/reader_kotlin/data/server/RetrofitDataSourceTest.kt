/*
 * Exercises RetrofitDataSource over a real RetrofitDb against a LibraryServer on a local port,
 * checking how ranking sections, score details and user lists come back as domain values. setUp
 * creates the PreferencesHandler first and registers that same object in Koin, so the data source
 * and anything Koin resolves share one instance. The login's userId is stored as the session id
 * before any test body runs, and teardown stops Koin before the server.
 */
package velvitro.reader_kotlin.data.server

import core.data.session.PreferencesHandler
import core.data.session.http.CookieStore
import java.time.YearMonth
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.LibraryServer
import velvitro.reader.domain.ClientLibrary
import velvitro.reader.domain.SSO
import velvitro.reader_kotlin.data.server.datasource.RetrofitDataSource

/** RetrofitDataSource against the server stand-in: gamification data (jobs 5-7) and user lists (job 12). */
@RunWith(RobolectricTestRunner::class)
class RetrofitDataSourceTest {

    private lateinit var server: LibraryServer
    private lateinit var rds: RetrofitDataSource

    @Before
    fun setUp() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        server = LibraryServer().start(0)
        val prefs = PreferencesHandler(app)
        stopKoin()
        startKoin { modules(module { single { CookieStore(app) }; single { prefs } }) }
        prefs.setClientLibrary(ClientLibrary("1", "EXTREMADURA", "Extremadura", server.url(), "ES", null, "", "", "", SSO("", "")))
        rds = RetrofitDataSource(RetrofitDb(app, prefs), prefs)
        prefs.sessionId = rds.requestLoginOtk("ana", "lectura1", "EXTREMADURA").userId
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    @Test
    fun rankingHasItsFourSectionsAndScoresComeFromTheActivities() = runBlocking {
        val ranking = rds.getRanking("u1")

        // Only non-null sections are compared, so a section missing from the answer shows up as a
        // missing key.
        assertEquals(setOf("platformMonth", "platformAllTime", "centerMonth", "centerAllTime"), ranking.filterValues { it != null }.keys)
        val month = ranking["platformMonth"]!!
        assertEquals(3, month.totalUsers)
        // The mapped items keep their list order as userId and position pairs; u1 sits at position
        // 2 of the 3 users.
        assertEquals(listOf("u2" to 1, "u1" to 2, "u3" to 3), month.items.map { it.userId to it.position })
        assertEquals("Luis Pérez", month.items[0].userName)
        assertEquals(2, ranking["centerAllTime"]!!.totalUsers)
        // YearMonth.toString gives the ISO year-month form for the current month. Passing null
        // asks for all time, which here totals more than the month alone.
        assertEquals(38, rds.getScoreDetails("u1", YearMonth.now().toString()).sumOf { it.subTotal })
        assertEquals(63, rds.getScoreDetails("u1", null).sumOf { it.subTotal })
    }

    @Test
    fun listIsCreatedChangedAndDeleted() = runBlocking {
        val created = rds.postUserList("u1", "Nueva", "Para leer", true)
        // The 2 is the selected cover index, which is read back below as selectedCoverIdx.
        rds.putUserList("u1", created.id, "Renombrada", "Para leer", 2, false)
        rds.postRecordToList("u1", created.id, "R200")

        val read = rds.getList(created.id)
        assertEquals("Renombrada" to 2, read.name to read.selectedCoverIdx)
        assertEquals(listOf("R200"), read.items!!.map { it.recordId })
        rds.deleteUserList("u1", created.id)
        // After the delete, only the list with id 1 is left in the first page of ten, so the
        // created list is gone.
        assertEquals(listOf(1), rds.getUserLists("u1", 0, 10).map { it.id })
    }
}
