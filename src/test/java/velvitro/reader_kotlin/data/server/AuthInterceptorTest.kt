/*
 * Drives RetrofitDb's OkHttp client against a LibraryServer on a local port to check the
 * authentication flow. The tests cover login, fetching a client token, sending the bearer token
 * with the session cookie and api-version headers, one token refresh and retry on a 401, and
 * keeping concurrent responses apart. Each test starts a fresh Koin context holding a CookieStore
 * and a PreferencesHandler, stores a client library carrying the server's URL, and builds
 * RetrofitDb over those preferences. logIn stores the session id before any authenticated call is
 * made. Teardown stops Koin, then the server.
 */
package velvitro.reader_kotlin.data.server

import core.data.session.PreferencesHandler
import core.data.session.http.CookieStore
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.runBlocking
import java.util.concurrent.CyclicBarrier
import java.util.concurrent.TimeUnit
import okhttp3.Request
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
        // Port 0 lets the system pick a free port; server.url() later gives the address actually
        // bound.
        server = LibraryServer().start(0)
        // Any context left by an earlier test is stopped first, because startKoin throws if a Koin
        // application is already running.
        stopKoin()
        startKoin { modules(module { single { CookieStore(app) }; single { PreferencesHandler(app) } }) }
        prefs = GlobalContext.get().get()
        // The server's URL goes into the stored client library. This is the only place the tests
        // give the client an address.
        prefs.setClientLibrary(ClientLibrary("1", "EXTREMADURA", "Extremadura", server.url(), "ES", null, "", "", "", SSO("", "")))
        db = RetrofitDb(app, prefs)
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    private fun logIn() = runBlocking {
        // The userId from the login answer is stored as the session id, which the checks below
        // expect to see as a SESSION cookie.
        prefs.sessionId = db.retrofitService().loginOtk("ana", "lectura1").userId
    }

    @Test
    fun requestAfterLoginCarriesClientTokenSessionCookieAndApiHeaders() {
        logIn()
        val badges = runBlocking { db.retrofitService().getBadges("u1") }

        assertEquals(4, badges.size)
        // Exactly one token request across the login and the badges call shows that the token was
        // fetched once and then reused.
        assertEquals(1, server.hits("POST " + ApiPaths.TOKEN))
        val path = "GET /opac/api/v2/patrons/u1/badges"
        assertEquals("Bearer " + prefs.accessToken, server.lastHeader(path, "Authorization"))
        assertTrue(server.lastHeader(path, "Cookie")!!.contains("SESSION="))
        assertEquals("3", server.lastHeader(path, "api-version"))
        // The stored expiration must lie in the future, so the token is not treated as stale
        // straight away.
        assertTrue(prefs.accessTokenExpiration > System.currentTimeMillis())
    }

    @Test
    fun unauthorizedFetchesNewTokenAndRetriesOnce() {
        logIn()
        runBlocking { db.retrofitService().getBadges("u1") }
        val oldToken = prefs.accessToken
        // From here the server refuses the token the client holds, so the next call first gets a
        // 401.
        server.expireTokens()

        val ranking = runBlocking { db.retrofitService().getRanking("u1") }

        assertEquals(3, ranking.platformMonth!!.totalUsers)
        // Two token posts and two ranking GETs mean one refresh and one retry, not a loop.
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
        // A refused login must not go on to request a token.
        assertEquals(0, server.hits("POST " + ApiPaths.TOKEN))
    }

    @Test
    fun twoRequestsAnsweredTogetherEachGetTheirOwnResponse() = runBlocking {
        logIn()
        db.retrofitService().getBadges("u1")
        val paths = listOf("badges", "ranking").map { "/opac/api/v2/patrons/u1/$it" }
        // Repeated 20 times because a mix-up between the two responses may only show under some
        // timings.
        repeat(20) {
            // Both answers arrive at the same moment (each waits up to 200 ms for the other).
            val together = CyclicBarrier(2)
            val client = db.client.newBuilder().addInterceptor { chain ->
                chain.proceed(chain.request()).also { runCatching { together.await(200, TimeUnit.MILLISECONDS) } }
            }.build()
            val answered = paths.map { path ->
                async(Dispatchers.IO) { client.newCall(Request.Builder().url(server.url() + path).build()).execute().use { it.request().url().encodedPath() } }
            }.awaitAll()
            assertEquals(paths, answered)
        }
    }

    @Test
    fun aSecond401AfterTheTokenFetchIsReturnedWithItsBody() {
        logIn()
        // The server keeps refusing the badges after the new token and login.
        val client = db.client.newBuilder().addInterceptor { chain ->
            val response = chain.proceed(chain.request())
            // This interceptor is added after the client's own, so it sits below them. It rewrites
            // every badges response to 401, including the retried one, while keeping the body.
            if (chain.request().url().encodedPath().endsWith("/badges")) response.newBuilder().code(401).build() else response
        }.build()
        val response = client.newCall(Request.Builder().url(server.url() + "/opac/api/v2/patrons/u1/badges").build()).execute()

        assertEquals(401, response.code())
        assertTrue(response.body()!!.string().contains("Crítico"))
        // Two server hits: the first attempt and one retry with the new token, after which the 401
        // is passed back as it came.
        assertEquals(2, server.hits("GET /opac/api/v2/patrons/u1/badges"))
    }
}
