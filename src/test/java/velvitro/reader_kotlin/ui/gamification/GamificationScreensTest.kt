/*
 * Drives the gamification screens and fragments under Robolectric with the app's Koin definitions,
 * logged in and on the main screen before each test. The LibraryServer's JSON data can be edited
 * by reflection before a screen loads, which lets a test shape what the server answers. Screens
 * opened through open or showTurnable are recorded so tearDown can destroy them and drain the main
 * looper. waitFor and settle poll the looper while network work runs on other threads, and texts
 * collects the visible strings to assert on. turn recreates an activity and waits for a fresh
 * server hit, so reloads can be checked for duplicated rows.
 */
package velvitro.reader_kotlin.ui.gamification

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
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
    /** The stand-in's data, which a test changes before the screen asks for it. */
    private val serverData get() = LibraryServer::class.java.getDeclaredField("data").apply { isAccessible = true }.get(server) as JsonObject
    private lateinit var prefs: PreferencesHandler
    private lateinit var rds: RetrofitDataSource

    @Before
    fun setUp() {
        prefs = GlobalContext.get().get()
        // The ApiService that Koin hands out is cast to RetrofitDataSource so tests can call it
        // directly, on the same instance Koin provides.
        rds = GlobalContext.get().get<ApiService>() as RetrofitDataSource
        // The main screen the login opens fetches the library's configuration.
        logInAndOpenMain("ana", "lectura1")
    }

    /**
     * Every controller built here is recorded, so tearDown can take each one through pause, stop
     * and destroy.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    private fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).also { opened += it }.setup().get()

    /** The screens end (their view models' requests with them) before the server does. */
    @After
    fun tearDown() {
        // Destroying the screens clears their view models and the requests tied to them. Idling
        // the main looper then runs whatever that teardown posts.
        opened.forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Polls for up to 10 s, idling the main looper before each check and sleeping 50 ms between
     * checks. It returns silently on timeout, leaving the assert that follows to report the
     * failure.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(50)
        }
    }

    /**
     * Collects the text of visible TextViews depth first, in child order. A hidden parent hides
     * its whole subtree, and buttons and edit fields count too because they extend TextView.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Hosts the fragment in the content view of a bare AppCompatActivity. commitNow attaches it
     * before returning, so its view exists straight away.
     */
    private fun show(fragment: Fragment): View {
        val activity = open(AppCompatActivity::class.java)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity.findViewById(android.R.id.content)
    }

    @Test
    fun tabsShowThePagesTheGmfConfigFlagsAskFor() {
        val root = show(GamificationTabsFragment.newInstance())
        waitFor { texts(root).containsAll(listOf("Rankings", "Badges")) }
        // distinct drops repeated labels, so the test compares only which pages appear and in what
        // order.
        assertEquals(listOf("Rankings", "Badges"), texts(root).filter { it == "Rankings" || it == "Badges" }.distinct())
    }

    @Test
    fun pointsOnlyShowTheScoreTabWithTheRankingSummary() = runBlocking<Unit> {
        // Both flags are switched off in the server data, then fetchConfiguration runs so the
        // change reaches the app before the fragment is created.
        serverData.getAsJsonObject("configuration").getAsJsonObject("gmfConfig").apply { addProperty("showRanking", false); addProperty("showBadges", false) }
        rds.fetchConfiguration("EXTREMADURA", prefs.token ?: "")
        val root = show(GamificationTabsFragment.newInstance())
        // 63 is the all-time score, so its appearance marks the ranking summary as loaded.
        waitFor { "63" in texts(root) }
        assertTrue(texts(root).toString(), texts(root).containsAll(listOf("Score", "63")))
    }

    @Test
    fun summaryShowsMonthAndAllTimePositionScoreAndTotalUsers() {
        val root = show(ResumeRankingFragment.newInstance())
        waitFor { "63" in texts(root) }
        val shown = texts(root)
        // The expected values are position 2, the total shown as "/ 3", 38 points this month and
        // 63 in all.
        assertTrue(shown.toString(), shown.containsAll(listOf("2", "/ 3", "38", "63")))
    }

    @Test
    fun topRankingListsTheServerRankingWithTheUserRowHighlighted() {
        // The ranking is fetched directly, mapped with toUiSections, and handed to the screen in
        // the ranking_platform extra.
        val ranking = runBlocking { rds.getRanking("u1") }["platformMonth"]!!.toUiSections()
        val intent = Intent(app, RankingsActivity::class.java).putExtra("ranking_platform", ranking)
        val activity = open(RankingsActivity::class.java, intent)
        val root = activity.window.decorView
        waitFor { texts(root).containsAll(listOf("Luis Pérez", "Ana García")) }
        fun row(name: String): CardView {
            var view: View = root.findViewWithText(name)
            // Climbs from the name's TextView to the enclosing CardView, which holds the row's
            // background colour.
            while (view !is CardView) view = view.parent as View
            return view
        }
        // The logged-in user's row must use color_12, while another user's row uses color_02.
        assertEquals(ContextCompat.getColor(app, R.color.color_12), row("Ana García").cardBackgroundColor.defaultColor)
        assertEquals(ContextCompat.getColor(app, R.color.color_02), row("Luis Pérez").cardBackgroundColor.defaultColor)
    }

    /**
     * Descends into the first child whose visible texts contain the text. first throws if no child
     * matches, and the ViewGroup cast throws on a leaf that is not the matching TextView.
     */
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
        // Only the looper is idled here, since the checked title is read from a string resource
        // rather than from the server.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(app.getString(R.string.GAMIFICATION_INFO_TITLE) in texts(activity.window.decorView))
    }

    @Test
    fun badgesAppearGroupedByCategory() {
        val root = show(BadgesFragment.newInstance())
        // Reviews is the last category in the expected order, so its appearance means the whole
        // list has been bound.
        waitFor { "Reviews" in texts(root) }
        val shown = texts(root)
        // The category headers must each appear once and in this order.
        assertEquals(listOf("Reading", "Borrowing", "Reviews"), shown.filter { it in listOf("Reading", "Borrowing", "Reviews") })
        assertTrue(shown.containsAll(listOf("Primer préstamo", "Lector asiduo", "Crítico", "Comentarista")))
    }

    @Test
    fun failedRankingRequestShowsItsErrorState() {
        // The session id is used as the patron id in the request path, so the summary asks for
        // /patrons/nobody/ranking, a request this test expects to fail.
        prefs.sessionId = "nobody"
        val root = show(ResumeRankingFragment.newInstance())
        waitFor { server.hits("GET /opac/api/v2/patrons/nobody/ranking") > 0 }
        // The test waits first for the request to reach the server and then for the loading view
        // to hide, so the check is not made before loading has even started.
        waitFor { root.findViewById<View>(R.id.loading).visibility == View.GONE }
        assertEquals(View.GONE, root.findViewById<View>(R.id.loading).visibility)
        assertTrue("63" !in texts(root))
    }

    @Test
    fun emptyBadgeListShowsTheEmptyView() {
        // The server's data then holds no badge.
        serverData.add("badges", JsonArray())
        val root = show(BadgesFragment.newInstance())
        waitFor { root.findViewById<View>(R.id.empty_view).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.empty_view).visibility)
    }

    /** Lets the requests that a screen's view model started end, and their results reach the lists. */
    private fun settle() = repeat(20) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }

    /** Turns the device: the screen is made again over the same view models, which load again. */
    private fun <T : Activity> turn(controller: ActivityController<T>, requests: String): View {
        // Counting hits before the recreate lets the wait tell a new load apart from the first
        // one.
        val before = server.hits(requests)
        controller.recreate()
        waitFor { server.hits(requests) > before }
        // After the new hit, settle lets the reloaded results reach the lists before the texts are
        // read.
        settle()
        return controller.get().window.decorView
    }

    /**
     * Like show, but returns the controller so the host can be recreated. After a recreate, the
     * fragment manager restores the fragment instead of it being added again.
     */
    private fun showTurnable(fragment: Fragment): ActivityController<AppCompatActivity> =
        Robolectric.buildActivity(AppCompatActivity::class.java).also { opened += it }.setup().also {
            it.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        }

    @Test
    fun rankingTurnedShowsEachRowOnce() {
        val ranking = runBlocking { rds.getRanking("u1") }["platformMonth"]!!.toUiSections()
        val intent = Intent(app, RankingsActivity::class.java).putExtra("ranking_platform", ranking)
        val controller = Robolectric.buildActivity(RankingsActivity::class.java, intent).also { opened += it }.setup()
        waitFor { "Luis Pérez" in texts(controller.get().window.decorView) }
        settle()
        // After recreating, the rankings screen requests pictures again, so a new picture GET
        // marks the reload.
        val shown = texts(turn(controller, "GET /opac/api/v2/picture"))
        // Sorting before comparing checks that each name appears exactly once, without depending
        // on row order.
        assertEquals(shown.toString(), listOf("Ana García", "Luis Pérez", "Marta Ruiz"), shown.filter { it in listOf("Ana García", "Luis Pérez", "Marta Ruiz") }.sorted())
    }

    @Test
    fun scoreDetailsTurnedShowEachActivityOnce() {
        val controller = Robolectric.buildActivity(ScoreDetailsActivity::class.java, ScoreDetailsActivity.newIntent(app, false)).also { opened += it }.setup()
        waitFor { "38" in texts(controller.get().window.decorView) }
        val shown = texts(turn(controller, "GET /opac/api/v2/patrons/u1/scoreDetail"))
        // Left unsorted, so the two activities must each appear once, with checkouts before
        // ratings.
        assertEquals(shown.toString(), listOf("Checkouts", "Ratings"), shown.filter { it in listOf("Checkouts", "Ratings") })
    }

    @Test
    fun badgesTurnedShowEachCategoryAndBadgeOnce() {
        val controller = showTurnable(BadgesFragment.newInstance())
        waitFor { "Reviews" in texts(controller.get().window.decorView) }
        settle()
        val shown = texts(turn(controller, "GET /opac/api/v2/patrons/u1/badges"))
        val names = listOf("Reading", "Borrowing", "Reviews", "Primer préstamo", "Lector asiduo", "Crítico", "Comentarista")
        // After the reload, each category header and each badge name must appear exactly once.
        assertEquals(shown.toString(), names.sorted(), shown.filter { it in names }.sorted())
    }

    @Test
    @Config(qualifiers = "+large")
    fun tabletBadgesReloadedKeepOneSpacingPerCategory() {
        val controller = showTurnable(BadgesFragment.newInstance())
        waitFor { "Reviews" in texts(controller.get().window.decorView) }
        settle()
        // Collects every RecyclerView except the outer recycler_view, which leaves the lists
        // nested inside the category rows.
        fun inner(view: View): List<RecyclerView> = when {
            view is RecyclerView && view.id != R.id.recycler_view -> listOf(view)
            view is ViewGroup -> (0 until view.childCount).flatMap { inner(view.getChildAt(it)) }
            else -> emptyList()
        }
        val lists = inner(turn(controller, "GET /opac/api/v2/patrons/u1/badges"))
        assertEquals(3, lists.size)
        // Each nested list must hold exactly one item decoration, so rebinding after the reload
        // must not add another.
        assertEquals(listOf(1, 1, 1), lists.map { it.itemDecorationCount })
    }

    @Test
    fun badgeProgressBeyondAHundredFillsItsShareOfTheGoal() {
        // Lector asiduo: 150 of 200 checkouts.
        serverData.getAsJsonArray("badges")[1].asJsonObject.addProperty("goal", 200)
        serverData.getAsJsonArray("activities")[0].asJsonObject.addProperty("amount", 150)
        val root = show(BadgesFragment.newInstance())
        waitFor { "150/200" in texts(root) }
        fun bars(view: View): List<ProgressBar> = when {
            // The loading spinner is left out, so only the badge progress bars are compared.
            view is ProgressBar && view.visibility == View.VISIBLE && view.id != R.id.loading_view -> listOf(view)
            view is ViewGroup -> (0 until view.childCount).flatMap { bars(view.getChildAt(it)) }
            else -> emptyList()
        }
        // The bar's max is the goal rather than 100, so 150 of 200 fills three quarters of it. The
        // other two badges keep their own progress and goal.
        assertEquals(listOf(150 to 200, 4 to 5, 2 to 3), bars(root).map { it.progress to it.max })
    }

    @Test
    fun tabsWithEveryPageOffShowNoPage() = runBlocking<Unit> {
        // All three page flags are switched off, and the configuration is fetched again before the
        // fragment is created.
        serverData.getAsJsonObject("configuration").getAsJsonObject("gmfConfig").apply { listOf("showRanking", "showPoints", "showBadges").forEach { addProperty(it, false) } }
        rds.fetchConfiguration("EXTREMADURA", prefs.token ?: "")
        val root = show(GamificationTabsFragment.newInstance())
        shadowOf(Looper.getMainLooper()).idle()
        // With every page turned off, the tab layout holds no tabs at all.
        assertEquals(0, root.findViewById<TabLayout>(R.id.tab_layout).tabCount)
    }
}
