package androidx.activity.result.f

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_CONTACTS
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionsContractTest {

    private val app = RuntimeEnvironment.getApplication()
    private val contract = b()

    @Test
    fun grantedPermissionsComeBackAtOnceAndOthersLaunchTheRequest() {
        val names = arrayOf(CAMERA, READ_CONTACTS)
        assertNull(contract.getSynchronousResult(app, names))

        shadowOf(app).grantPermissions(CAMERA, READ_CONTACTS)
        assertEquals(mapOf(CAMERA to true, READ_CONTACTS to true), contract.getSynchronousResult(app, names)!!.value)
    }

    @Test
    fun resultIntentPairsNamesWithResultsAndCancelGivesEmptyMap() {
        val data = Intent()
            .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", arrayOf(CAMERA, READ_CONTACTS))
            .putExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS", intArrayOf(PERMISSION_DENIED, PERMISSION_GRANTED))
        assertEquals(mapOf(CAMERA to false, READ_CONTACTS to true), contract.parseResult(Activity.RESULT_OK, data))
        assertEquals(emptyMap<String, Boolean>(), contract.parseResult(Activity.RESULT_CANCELED, data))
    }
}
