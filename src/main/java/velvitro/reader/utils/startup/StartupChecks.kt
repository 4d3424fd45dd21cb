package velvitro.reader.utils.startup

import android.content.Context
import android.net.ConnectivityManager
import velvitro.reader.base.view.App

/** Checks made at start and before network actions. */
object StartupChecks {

    /** Whether the device has a connected network. */
    @JvmStatic
    fun isOnline(): Boolean {
        // Uses the application context, so it works without an activity.
        val manager = App.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        @Suppress("DEPRECATION")
        return manager.activeNetworkInfo?.isConnected == true
    }

    /** The start runs all its requests (library, configuration, login) only when it can reach the server. */
    @JvmStatic
    fun isAllRequestNeeded(): Boolean = isOnline()
}
