package velvitro.reader_kotlin.data.server

import core.data.session.PreferencesHandler
import core.data.session.http.CookieStore
import java.io.IOException
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.LibraryServer
import velvitro.reader.domain.ClientLibrary
import velvitro.reader.domain.SSO

/** Job 18: authenticated requests through RetrofitDb's client against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class AuthInterceptorTest {

    private lateinit var server: LibraryServer
    private lateinit var prefs: PreferencesHandler
    private lateinit var db: RetrofitDb

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        server = LibraryServer().start(0)
        stopKoin()
        startKoin { modules(module { single { CookieStore(app) }; single { PreferencesHandler(app) } }) }
        prefs = GlobalContext.get().get()
        prefs.setClientLibrary(ClientLibrary("1", "EXTREMADURA", "Extremadura", server.url(), "ES", null, "", "", "", SSO("", "")))
        db = RetrofitDb(app, prefs)
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    private fun logIn() = runBlocking {
        prefs.sessionId = db.retrofitService().loginOtk("ana", "lectura1").userId
    }

    @Test
    fun requestAfterLoginCarriesClientTokenSessionCookieAndApiHeaders() {
        logIn()
        val badges = runBlocking { db.retrofitService().getBadges("u1") }

        assertEquals(4, badges.size)
        assertEquals(1, server.hits("POST " + ApiPaths.TOKEN))
        val path = "GET /opac/api/v2/patrons/u1/badges"
        assertEquals("Bearer " + prefs.accessToken, server.lastHeader(path, "Authorization"))
        assertTrue(server.lastHeader(path, "Cookie")!!.contains("SESSION="))
        assertEquals("3", server.lastHeader(path, "api-version"))
        assertTrue(prefs.accessTokenExpiration > System.currentTimeMillis())
    }

    @Test
    fun unauthorizedFetchesNewTokenAndRetriesOnce() {
        logIn()
        runBlocking { db.retrofitService().getBadges("u1") }
        val oldToken = prefs.accessToken
        server.expireTokens()

        val ranking = runBlocking { db.retrofitService().getRanking("u1") }

        assertEquals(3, ranking.platformMonth!!.totalUsers)
        assertEquals(2, server.hits("POST " + ApiPaths.TOKEN))
        assertEquals(2, server.hits("GET /opac/api/v2/patrons/u1/ranking"))
        assertNotEquals(oldToken, prefs.accessToken)
    }

    @Test
    fun wrongPasswordIsRefusedWithTheServerMessage() {
        try {
            runBlocking { db.retrofitService().loginOtk("ana", "wrong") }
            fail()
        } catch (e: IOException) {
            assertTrue(e.message!!.contains("Wrong user or password"))
        }
        assertEquals(0, server.hits("POST " + ApiPaths.TOKEN))
    }
}
