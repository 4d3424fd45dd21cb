package start

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import core.data.session.PreferencesHandler
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.LibraryServer
import velvitro.reader_kotlin.ui.splash.views.SplashActivity

/**
 * The README's start command (`mvn -B -q test -Dtest=StartApp -Dstart=true`): starts the server
 * stand-in, launches the app from SplashActivity, follows the screen it starts and prints that
 * screen's visible texts. Without -Dstart=true it does nothing.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        // Without -Dstart=true the test is reported as skipped, not failed.
        assumeTrue(System.getProperty("start") == "true")
        // Port 0 lets the system pick a free port; server.url() gives the one chosen.
        val server = LibraryServer().start(0)
        try {
            // This is set before SplashActivity is built, so the app asks this server.
            GlobalContext.get().get<PreferencesHandler>().putString("libraryUrl", server.url())
            val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
            var next: Intent? = null
            // The loop waits at most 1000 × 10 ms, about 10 s. Idling the main looper runs the
            // work posted back from other threads.
            repeat(1000) {
                shadowOf(Looper.getMainLooper()).idle()
                // nextStartedActivity takes the intent off the queue, so the first one found is
                // kept.
                next = next ?: shadowOf(splash).nextStartedActivity
                // This only ends the current round: the remaining rounds still idle the looper,
                // without sleeping.
                if (next != null) return@repeat
                Thread.sleep(10)
            }
            val started = next ?: error("SplashActivity started no screen")
            // The screen is built from the very intent splash started, so it gets its extras.
            val screen = Robolectric.buildActivity(Class.forName(started.component!!.className).asSubclass(android.app.Activity::class.java), started).setup().get()
            // This gives the screen about 1 s of main looper work to load before its texts are
            // read.
            repeat(100) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
            println("== " + screen.javaClass.simpleName)
            texts(screen.window.decorView).forEach { println(it) }
        } finally {
            server.stop()
        }
    }

    /** The texts a person sees: shown TextViews (and their hints while empty), in layout order. */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        // The hint is shown only while the text is blank, and blank texts are dropped.
        view is TextView -> listOfNotNull((view.text?.toString()?.takeIf { it.isNotBlank() } ?: view.hint?.toString())?.takeIf { it.isNotBlank() })
        else -> emptyList()
    }
}
