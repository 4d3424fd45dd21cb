package velvitro.reader.base.view

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import app.config.source.Preferences
import app.di.appModule
import app.di.mainScreenModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import java.lang.ref.WeakReference
import java.text.DateFormat

/**
 * The Application: gives code without a context the app context, the activity in front, texts in
 * the language the user chose, and the user's date format.
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        // This is set first, so the static getters below work for everything started from here on.
        instance = this
        // One Koin per Application: a host that makes a new Application in the same process (as
        // Robolectric does for each test) ends the previous one first.
        stopKoin()
        startKoin {
            androidContext(this@App)
            modules(appModule, mainScreenModule)
        }
        // The activity in front is tracked through a weak reference, so a finished activity is not
        // kept alive.
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                currentActivity = WeakReference(activity)
            }

            // On resume, an earlier activity that comes back to the front becomes current again.
            override fun onActivityResumed(activity: Activity) {
                currentActivity = WeakReference(activity)
            }

            override fun onActivityDestroyed(activity: Activity) {
                // The reference is cleared only when the destroyed activity is the current one.
                // Destroying another activity leaves the front one in place.
                if (currentActivity?.get() === activity) currentActivity = null
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }

    companion object {
        /**
         * Calling a getter before onCreate throws, because this lateinit is still unset.
         */
        private lateinit var instance: App
        private var currentActivity: WeakReference<Activity>? = null
        /**
         * This flag lives only in memory, so it is false again in every new process.
         */
        private var introPageShown = false

        @JvmStatic
        fun getAppContext(): Context = instance

        @JvmStatic
        fun getContext(): Context = instance

        @JvmStatic
        fun getCurrentActivity(): Activity? = currentActivity?.get()

        /**
         * The text in the language the user chose: activities carry that language (BaseActivity
         * wraps their context), so the activity in front is asked first, then the app.
         */
        @JvmStatic
        fun getLocalizedString(resId: Int): String = (getCurrentActivity() ?: instance).getString(resId)

        /**
         * This reads the app's resources only, not those of the activity in front as
         * getLocalizedString does.
         */
        @JvmStatic
        fun getStringResource(resId: Int): String = instance.getString(resId)

        /** The date format of the device's settings. */
        @JvmStatic
        fun getDateFormat(): DateFormat = android.text.format.DateFormat.getDateFormat(instance)

        /** Whether the intro page was shown in this process; it is shown at most once per process. */
        @JvmStatic
        fun isIntroPageShown(): Boolean = introPageShown

        @JvmStatic
        fun setIntroPageShown(shown: Boolean) {
            introPageShown = shown
        }

        /** Ends the stored session of the logged-in user (through the Preferences of the Koin module). */
        @JvmStatic
        fun clearSession() {
            // Koin must already be started by onCreate; otherwise GlobalContext.get() fails.
            GlobalContext.get().get<Preferences>().clearSession()
        }
    }
}
