package velvitro.reader_kotlin.ui.gamification

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.config.repository.GamificationRepository
import app.config.repository.ReaderRepository
import app.config.source.ApiService
import app.config.source.Preferences
import app.config.source.ReminderScheduler
import app.config.source.SqliteLocalDao
import app.di.BadgesViewModelFactory
import app.di.GetCurrentConfigProvider
import app.di.GetLastUpdateProvider
import app.di.PointsMoreInformationViewModelProvider
import app.di.RankingViewModelFactory
import app.di.RankingsGetReaderConfigProvider
import app.di.RankingsViewModelProvider
import app.di.ResumeRankingViewModelFactory
import app.di.ScopedGetUserProfileFactory
import app.di.ScoreDetailsViewModelFactory
import app.gamification.adapter.BadgeAdapter
import app.gamification.adapter.BadgeGroupAdapter
import app.gamification.adapter.ScoreDetailAdapter
import app.mapper.model.toUiSections
import app.reader.data.preferences.SessionPreferences
import app.usecase.config.GetAllConfigs
import app.usecase.config.GetConfig
import app.usecase.config.GetConfigsByName
import core.data.session.PreferencesHandler
import core.data.session.http.CookieStore
import es.velvitro.librarium.R
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.Module
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.LibraryServer
import velvitro.reader.domain.ClientLibrary
import velvitro.reader.domain.SSO
import velvitro.reader_kotlin.data.server.RetrofitDb
import velvitro.reader_kotlin.data.server.datasource.RetrofitDataSource
import velvitro.reader_kotlin.ui.gamification.views.BadgesFragment
import velvitro.reader_kotlin.ui.gamification.views.GamificationTabsFragment
import velvitro.reader_kotlin.ui.gamification.views.PointsMoreInformationActivity
import velvitro.reader_kotlin.ui.gamification.views.RankingsActivity
import velvitro.reader_kotlin.ui.gamification.views.ResumeRankingFragment
import velvitro.reader_kotlin.ui.gamification.views.ScoreDetailsActivity

/**
 * Jobs 4-9: the gamification screens through the real Koin definitions, repositories and network
 * layer against the server stand-in, logged in as ana (u1). Skipped until the binding mapper is
 * built (DataBindingUtil inflates every screen through it).
 */
@RunWith(RobolectricTestRunner::class)
class GamificationScreensTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: LibraryServer
    private lateinit var prefs: PreferencesHandler
    private lateinit var rds: RetrofitDataSource

    @Before
    fun setUp() = runBlocking {
        assumeTrue(runCatching { Class.forName("androidx.databinding.DataBinderMapperImpl") }.isSuccess)
        server = LibraryServer().start(0)
        prefs = PreferencesHandler(app)
        stopKoin()
        startKoin { modules(module { single { CookieStore(app) }; single { prefs } }) }
        prefs.setClientLibrary(ClientLibrary("1", "EXTREMADURA", "Extremadura", server.url(), "ES", null, "", "", "", SSO("", "")))
        rds = RetrofitDataSource(RetrofitDb(app, prefs), prefs)
        prefs.sessionId = rds.requestLoginOtk("ana", "lectura1", "EXTREMADURA").userId
        rds.fetchConfiguration("EXTREMADURA", prefs.token ?: "")
        startScreens(rds)
    }

    @After
    fun tearDown() {
        stopKoin()
        if (::server.isInitialized) server.stop()
    }

    /** The definitions the gamification screens resolve, app/di's where they exist. */
    private fun startScreens(api: ApiService) {
        stopKoin()
        val definitions: Module = module {
            single { CookieStore(app) }; single { prefs }
            single<CoroutineDispatcher> { Dispatchers.Main }
            single { api }
            single<Preferences> { SessionPreferences(prefs) }
            single { GamificationRepository(get(), get()) }
            single { ReaderRepository(SqliteLocalDao(app), ReminderScheduler(app), get(), get()) }
            factory { GetAllConfigs(get()) }; factory { GetConfigsByName(get()) }; factory { GetConfig(get()) }
            factory(definition = GetCurrentConfigProvider); factory(definition = RankingsGetReaderConfigProvider)
            factory(definition = ScopedGetUserProfileFactory.instance); factory(definition = GetLastUpdateProvider)
            factory { BadgeGroupAdapter() }; factory { BadgeAdapter() }; factory { ScoreDetailAdapter() }
            factory(definition = BadgesViewModelFactory.instance); factory(definition = ResumeRankingViewModelFactory.instance)
            factory(definition = RankingViewModelFactory.instance); factory(definition = RankingsViewModelProvider)
            factory(definition = ScoreDetailsViewModelFactory.instance); factory(definition = PointsMoreInformationViewModelProvider)
        }
        startKoin { modules(definitions) }
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(50)
        }
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun show(fragment: Fragment): View {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity.findViewById(android.R.id.content)
    }

    @Test
    fun tabsShowThePagesTheGmfConfigFlagsAskFor() {
        val root = show(GamificationTabsFragment.newInstance())
        waitFor { texts(root).containsAll(listOf("Rankings", "Badges")) }
        assertEquals(listOf("Rankings", "Badges"), texts(root).filter { it == "Rankings" || it == "Badges" }.distinct())
    }

    @Test
    fun summaryShowsMonthAndAllTimePositionScoreAndTotalUsers() {
        val root = show(ResumeRankingFragment.newInstance())
        waitFor { "63" in texts(root) }
        val shown = texts(root)
        assertTrue(shown.toString(), shown.containsAll(listOf("2", "/ 3", "38", "63")))
    }

    @Test
    fun topRankingListsTheServerRankingWithTheUserRowHighlighted() {
        val ranking = runBlocking { rds.getRanking("u1") }["platformMonth"]!!.toUiSections()
        val intent = android.content.Intent(app, RankingsActivity::class.java).putExtra("ranking_platform", ranking)
        val activity = Robolectric.buildActivity(RankingsActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        waitFor { texts(root).containsAll(listOf("Luis Pérez", "Ana García")) }
        fun row(name: String): CardView {
            var view: View = root.findViewWithText(name)
            while (view !is CardView) view = view.parent as View
            return view
        }
        assertEquals(ContextCompat.getColor(app, R.color.color_12), row("Ana García").cardBackgroundColor.defaultColor)
        assertEquals(ContextCompat.getColor(app, R.color.color_02), row("Luis Pérez").cardBackgroundColor.defaultColor)
    }

    private fun View.findViewWithText(text: String): View =
        if (this is TextView && this.text.toString() == text) this
        else (this as ViewGroup).let { g -> (0 until g.childCount).map { g.getChildAt(it) }.first { text in texts(it) }.findViewWithText(text) }

    @Test
    fun scoreDetailsListTheActivitiesWithTheServersMonthAndAllTimeTotals() {
        for ((global, total) in listOf(false to "38", true to "63")) {
            val activity = Robolectric.buildActivity(ScoreDetailsActivity::class.java, ScoreDetailsActivity.newIntent(app, global)).setup().get()
            waitFor { total in texts(activity.window.decorView) }
            val shown = texts(activity.window.decorView)
            assertTrue(shown.toString(), shown.containsAll(listOf(total, "Checkouts", "Ratings", "Reviews", "Reading")))
        }
    }

    @Test
    fun pointsInformationTextsShow() {
        val activity = Robolectric.buildActivity(PointsMoreInformationActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(app.getString(R.string.GAMIFICATION_INFO_TITLE) in texts(activity.window.decorView))
    }

    @Test
    fun badgesAppearGroupedByCategory() {
        val root = show(BadgesFragment.newInstance())
        waitFor { "Reviews" in texts(root) }
        val shown = texts(root)
        assertEquals(listOf("Reading", "Borrowing", "Reviews"), shown.filter { it in listOf("Reading", "Borrowing", "Reviews") })
        assertTrue(shown.containsAll(listOf("Primer préstamo", "Lector asiduo", "Crítico", "Comentarista")))
    }

    @Test
    fun failedRankingRequestShowsItsErrorState() {
        prefs.sessionId = "nobody"
        val root = show(ResumeRankingFragment.newInstance())
        waitFor { server.hits("GET /opac/api/v2/patrons/nobody/ranking") > 0 }
        waitFor { root.findViewById<View>(R.id.loading).visibility == View.GONE }
        assertEquals(View.GONE, root.findViewById<View>(R.id.loading).visibility)
        assertTrue("63" !in texts(root))
    }

    @Test
    fun emptyBadgeListShowsTheEmptyView() {
        startScreens(Proxy.newProxyInstance(ApiService::class.java.classLoader, arrayOf(ApiService::class.java)) { _, method, _ ->
            if (method.name == "getBadges") emptyList<Any>() else throw UnsupportedOperationException(method.name)
        } as ApiService)
        val root = show(BadgesFragment.newInstance())
        waitFor { root.findViewById<View>(R.id.empty_view).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.empty_view).visibility)
    }
}
