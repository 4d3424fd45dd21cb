package androidx.activity.result.f

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED

/**
 * An activity result contract that handles multiple permission requests.
 *
 * Applications can request runtime permissions and handle their permissions results via the
 * returned `Map<String, Boolean>`. The keys are permission names and values are whether they
 * were granted or not.
 *
 */
class b : androidx.activity.result.contract.ActivityResultContract<Array<String>, Map<String, Boolean>>() {

    companion object a {
        /**
         * The permission array travels in the intent extra read back in parseResult.
         */
        fun a(input: Array<out String>): Intent =
            Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
                .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input)
    }

    override fun createIntent(context: Context, input: Array<String>): Intent = a(input)

    override fun getSynchronousResult(
        context: Context,
        input: Array<String>
    ): androidx.activity.result.contract.ActivityResultContract.SynchronousResult<Map<String, Boolean>>? {
        // An empty request is answered at once with an empty map, so nothing is launched.
        if (input.isEmpty()) {
            return androidx.activity.result.contract.ActivityResultContract.SynchronousResult(emptyMap())
        }
        val allGranted = input.all {
            androidx.core.content.ContextCompat.checkSelfPermission(context, it) == PERMISSION_GRANTED
        }

        // A result is returned without launching only when every permission is already granted;
        // null means the request intent must be launched.
        return if (allGranted) {
            androidx.activity.result.contract.ActivityResultContract.SynchronousResult(input.associate { it to true })
        } else {
            null
        }
    }

    override fun parseResult(
        resultCode: Int,
        intent: Intent?
    ): Map<String, Boolean> {
        // A cancelled or failed result, or missing extras, yields an empty map rather than
        // all-false entries.
        if (resultCode != Activity.RESULT_OK) return emptyMap()

        if (intent == null) return emptyMap()
        val permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS")
        val grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")
        if (grantResults == null || permissions == null) return emptyMap()

        val result = grantResults.map { it == PERMISSION_GRANTED }
        // Pairs permissions with results by position; zip stops at the shorter list, so any extra
        // names or results are dropped, and a null name removed by filterNotNull shifts every
        // later pairing.
        return permissions.filterNotNull().zip(result).toMap()
    }
}
