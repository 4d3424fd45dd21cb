package velvitro.reader_kotlin.ui.splash

import android.content.Intent
import android.net.Uri
import core.data.session.PreferencesHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowActivity
import server.LibraryServer
import velvitro.reader.logIn.view.DeviceWithServer
import velvitro.reader_kotlin.data.server.ApiPaths
import velvitro.reader.logIn.view.LogInSteps.logInForMain
import velvitro.reader.logIn.view.LogInSteps.waitFor
import velvitro.reader.utils.PreferencesManager
import velvitro.reader_kotlin.ui.splash.viewmodels.SplashViewModel
import velvitro.reader_kotlin.ui.splash.views.SplashActivity

/**
 * Job 1: the app starts from App (its Koin module) and SplashActivity against the server stand-in:
 * no session leads to LoginActivity, a log in made on LoginActivity to MainActivity, and a deep link on
 * the intent is kept as pending.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SplashRouteTest.StartIfNeededShadow::class])
class SplashRouteTest {

    /** Robolectric does not record startActivityIfNeeded (the route to main): record it as a start. */
    @Implements(android.app.Activity::class)
    class StartIfNeededShadow : ShadowActivity() {
        /**
         * Robolectric injects the activity this shadow stands for.
         */
        @RealObject
        private lateinit var activity: android.app.Activity

        @Implementation
        protected fun startActivityIfNeeded(intent: Intent, requestCode: Int): Boolean {
            // A normal start, so peekNextStartedActivity sees it; true tells the caller it was
            // started.
            activity.startActivity(intent)
            return true
        }
    }

    @get:Rule
    val device = DeviceWithServer()
    private val server get() = device.server

    /** The view model the module gives the splash, after its start requests. */
    private fun stateAfterStart(): SplashViewModel.ViewState {
        // The module's view model alone, with no activity around it.
        val viewModel = GlobalContext.get().get<SplashViewModel>()
        viewModel.allRequest()
        // Returns the first state after Initial; later changes are not seen.
        waitFor { viewModel.viewState.value != SplashViewModel.ViewState.Initial }
        return viewModel.viewState.value
    }

    @Test
    fun startRequestsRefreshTheLibraryAndAskForLoginWithoutSession() {
        assertEquals(SplashViewModel.ViewState.LoginRequired, stateAfterStart())
        // The library list request is the refresh.
        assertTrue(server.hits("GET " + ApiPaths.LIBRARIES) > 0)
    }

    @Test
    fun startRequestsWithASessionLogIn() {
        logInForMain("ana", "lectura1")
        assertEquals(SplashViewModel.ViewState.LoggedIn, stateAfterStart())
    }

    /** The screen SplashActivity starts, followed from the launcher intent. */
    private fun routeFrom(intent: Intent): String {
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        // The splash starts the next screen only after its requests, hence the wait.
        waitFor { shadowOf(splash).peekNextStartedActivity() != null }
        return shadowOf(splash).nextStartedActivity.component!!.className
    }

    @Test
    fun withoutSessionSplashOpensLoginAndKeepsTheDeepLink() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://127.0.0.1/book/42"))
        assertEquals("velvitro.reader.logIn.view.LoginActivity", routeFrom(link))
        // The pending deep link is kept as the full URL string.
        assertEquals("https://127.0.0.1/book/42", PreferencesManager.getInstance().pendingDeeplinking)
    }

    @Test
    fun withASessionSplashOpensMain() {
        logInForMain("ana", "lectura1")
        assertEquals("velvitro.reader.main.view.MainActivity", routeFrom(Intent(Intent.ACTION_MAIN)))
    }

    @Test
    fun aLoggedUserWithoutSessionKeepsTheOneTimeKeyLoginsResult() {
        // The splash counts the user as logged in, with no session to refresh: it logs in with a one-time key.
        GlobalContext.get().get<PreferencesHandler>().setOffline(true)
        val viewModel = GlobalContext.get().get<SplashViewModel>()
        viewModel.allRequest()
        // The configuration request shows that the start requests ran before the state is read.
        waitFor { server.hits("GET " + ApiPaths.CONFIGURATION) > 0 && viewModel.viewState.value != SplashViewModel.ViewState.Initial }
        // The first state after Initial may be replaced; the pause lets the final one arrive
        // before the check.
        Thread.sleep(500)
        assertEquals(SplashViewModel.ViewState.LoginFailed, viewModel.viewState.value)
    }

    @Test
    fun withASessionSplashOpensMainWhenTheLibraryCannotBeReached() {
        logInForMain("ana", "lectura1")
        // Stopped after logging in, so the splash's requests fail but the saved session remains.
        server.stop()
        assertEquals("velvitro.reader.main.view.MainActivity", routeFrom(Intent(Intent.ACTION_MAIN)))
        // A new server on a free port, so the rule still has one to stop.
        device.server = LibraryServer().start(0)
    }
}
