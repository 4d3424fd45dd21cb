package velvitro.reader_kotlin.ui.gamification

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.config.source.ApiService
import app.mapper.model.toUiSections
import core.data.session.PreferencesHandler
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.android.material.tabs.TabLayout
import es.velvitro.librarium.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import server.LibraryServer
import velvitro.reader.logIn.view.DeviceWithServer
import velvitro.reader.logIn.view.LogInSteps.logInAndOpenMain
import velvitro.reader_kotlin.data.server.datasource.RetrofitDataSource
import velvitro.reader_kotlin.ui.gamification.views.BadgesFragment
import velvitro.reader_kotlin.ui.gamification.views.GamificationTabsFragment
import velvitro.reader_kotlin.ui.gamification.views.PointsMoreInformationActivity
import velvitro.reader_kotlin.ui.gamification.views.RankingsActivity
import velvitro.reader_kotlin.ui.gamification.views.ResumeRankingFragment
import velvitro.reader_kotlin.ui.gamification.views.ScoreDetailsActivity

/**
 * Jobs 4-9: the gamification screens through the real Koin definitions, repositories and network
 * layer against the server stand-in, logged in as ana (u1) on LoginActivity.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp") // tall enough that the lists lay out every row
class GamificationScreensTest {

    private val app = RuntimeEnvironment.getApplication()
    @get:Rule
    val device = DeviceWithServer()
    private val server get() = device.server
    private lateinit var prefs: PreferencesHandler
    private lateinit var rds: RetrofitDataSource

    @Before
    fun setUp() {
        prefs = GlobalContext.get().get()
        rds = GlobalContext.get().get<ApiService>() as RetrofitDataSource
        // The main screen the login opens fetches the library's configuration.
        logInAndOpenMain("ana", "lectura1")
    }

    private val opened = mutableListOf<ActivityController<*>>()

    private fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).also { opened += it }.setup().get()

    /** The screens end (their view models' requests with them) before the server does. */
    @After
    fun tearDown() {
        opened.forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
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
        val activity = open(AppCompatActivity::class.java)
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
    fun pointsOnlyShowTheScoreTabWithTheRankingSummary() = runBlocking<Unit> {
        val data = LibraryServer::class.java.getDeclaredField("data").apply { isAccessible = true }.get(server) as JsonObject
        data.getAsJsonObject("configuration").getAsJsonObject("gmfConfig").apply { addProperty("showRanking", false); addProperty("showBadges", false) }
        rds.fetchConfiguration("EXTREMADURA", prefs.token ?: "")
        val root = show(GamificationTabsFragment.newInstance())
        waitFor { "63" in texts(root) }
        assertTrue(texts(root).toString(), texts(root).containsAll(listOf("Score", "63")))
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
        val intent = Intent(app, RankingsActivity::class.java).putExtra("ranking_platform", ranking)
        val activity = open(RankingsActivity::class.java, intent)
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
        // This month: 3 checkouts x 10 and 4 ratings x 2; all time adds 2 reviews x 5 and 5 readings x 3.
        for ((global, shownTexts) in listOf(false to listOf("38", "Checkouts", "Ratings"), true to listOf("63", "Checkouts", "Ratings", "Reviews", "Reading"))) {
            val activity = open(ScoreDetailsActivity::class.java, ScoreDetailsActivity.newIntent(app, global))
            waitFor { shownTexts[0] in texts(activity.window.decorView) }
            val shown = texts(activity.window.decorView)
            assertTrue(shown.toString(), shown.containsAll(shownTexts))
        }
    }

    @Test
    fun pointsInformationTextsShow() {
        val activity = open(PointsMoreInformationActivity::class.java)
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
        // The server's data then holds no badge.
        val data = LibraryServer::class.java.getDeclaredField("data").apply { isAccessible = true }.get(server) as JsonObject
        data.add("badges", JsonArray())
        val root = show(BadgesFragment.newInstance())
        waitFor { root.findViewById<View>(R.id.empty_view).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.empty_view).visibility)
    }

    @Test
    fun tabsWithEveryPageOffShowNoPage() = runBlocking<Unit> {
        val data = LibraryServer::class.java.getDeclaredField("data").apply { isAccessible = true }.get(server) as JsonObject
        data.getAsJsonObject("configuration").getAsJsonObject("gmfConfig").apply { listOf("showRanking", "showPoints", "showBadges").forEach { addProperty(it, false) } }
        rds.fetchConfiguration("EXTREMADURA", prefs.token ?: "")
        val root = show(GamificationTabsFragment.newInstance())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, root.findViewById<TabLayout>(R.id.tab_layout).tabCount)
    }
}
