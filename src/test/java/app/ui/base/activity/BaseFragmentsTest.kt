/*
 * Hosts two minimal subclasses of the app's base fragments in a small activity and checks what
 * they do through that activity. Page exercises BaseFragment's web view, toolbar title and error
 * reporting, and Screen exercises BaseActivityFragment's dialogs and back stack. Host implements
 * ActivityCallbacks by appending one label per call to calls, so assertions compare the exact
 * sequence of callbacks the fragments made.
 */
package app.ui.base.activity

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class BaseFragmentsTest {

    class Host : AppCompatActivity(), BaseFragment.ActivityCallbacks {
        val calls = mutableListOf<String>()
        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate because AppCompat needs an AppCompat theme
            // when the activity is created.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_DarkActionBar)
            super.onCreate(savedInstanceState)
            setContentView(FrameLayout(this).apply { id = CONTAINER })
        }
        override fun showDialogWithTitles(titleCodeId: Int, messageCodeId: Int, textCodeId: Int, positiveListener: DialogInterface.OnClickListener, textSecondCodeId: Int, negativeListener: DialogInterface.OnClickListener) { calls += "confirm $messageCodeId" }
        override fun showDialogWithMessage(titleCodeId: Int, messageCodeId: Int, textCodeId: Int, positiveListener: DialogInterface.OnClickListener) { calls += "info $messageCodeId" }
        override fun showProgress(title: String, message: String) { calls += "progress" }
        override fun hideProgress() { calls += "hide" }
        override fun showErrorMessage(errorMessage: String) { calls += "error $errorMessage" }
    }

    class Page : BaseFragment()

    class Screen : BaseActivityFragment() {
        override fun getRootView(): View = FrameLayout(requireContext())
    }

    /**
     * setup() takes the host through create, start and resume; JUnit makes a new test instance for
     * each test, so calls starts empty every time.
     */
    private val host = Robolectric.buildActivity(Host::class.java).setup().get()

    private fun add(fragment: androidx.fragment.app.Fragment) {
        // commitNow attaches the fragment before the test drives it, inside the FrameLayout that
        // onCreate gave the id CONTAINER.
        host.supportFragmentManager.beginTransaction().add(CONTAINER, fragment).commitNow()
    }

    @Test
    fun webPageFragmentLoadsUrlReportsToHostAndRestoresItsTitle() {
        val page = Page()
        add(page)
        page.initViews()
        page.showLoading()
        page.openUrl("http://127.0.0.1/club")
        assertEquals("http://127.0.0.1/club", shadowOf(page.view as WebView).lastLoadedUrl)

        page.setToolbarTitle("Club")
        host.title = "Other"
        // The activity title is overwritten first, so the check shows that the back stack callback
        // puts the fragment's own title back.
        page.onBackStackChanged()
        assertEquals("Club", host.title)

        page.showError(es.velvitro.librarium.R.string.STRING_ERROR)
        // Only showLoading and showError reached the host, and the error arrives as resolved text
        // rather than as a resource id.
        assertEquals(listOf("progress", "error Error"), host.calls)
    }

    @Test
    fun screenFragmentOpensAnotherOnTheBackStackAndClosesIt() {
        val screen = Screen()
        add(screen)
        screen.runWhenReady { screen.showInfoDialog(-1, 7, 8) { _, _ -> } }
        // runWhenReady defers the block; idling the main looper runs it, so the host records the
        // info dialog with message id 7.
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("info 7"), host.calls)

        val next = Screen()
        screen.addFragment(next, "next")
        host.supportFragmentManager.executePendingTransactions()
        assertTrue(next.isAdded)
        // addFragment puts the new fragment on the back stack, and onCloseRequested pops that
        // entry again.
        assertEquals(1, host.supportFragmentManager.backStackEntryCount)

        next.onCloseRequested()
        host.supportFragmentManager.executePendingTransactions()
        assertEquals(0, host.supportFragmentManager.backStackEntryCount)
    }

    companion object {
        const val CONTAINER = 0x7f0a0001
    }
}
