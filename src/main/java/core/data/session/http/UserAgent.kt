package core.data.session.http

import android.content.Context
import android.os.Build

/** The User-Agent header: app package and version, Android release and device model. */
object UserAgent {

    fun build(context: Context): String {
        // An empty version is used when the package lookup fails or versionName is null.
        val version = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            ""
        }
        return "${context.packageName}/$version (Android ${Build.VERSION.RELEASE}; ${Build.MODEL})"
    }
}
