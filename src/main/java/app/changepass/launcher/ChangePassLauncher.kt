/*
 * Starts ChangePassActivity for a result under MainRequestCodes.CHANGE_PASS, with the default
 * animation suppressed and a slide transition applied instead.
 */
package app.changepass.launcher

import android.app.Activity
import android.content.Intent
import es.velvitro.librarium.R
import velvitro.reader.main.view.constants.MainRequestCodes
import velvitro.reader_kotlin.ui.changePass.view.ChangePassActivity

class ChangePassLauncher(context: Activity) {
    private val intent: Intent = Intent(context, ChangePassActivity::class.java)
    private val activity: Activity = context

    init {
        intent.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
    }

    fun launch() {
        activity.startActivityForResult(intent, MainRequestCodes.CHANGE_PASS)
        // This must follow startActivityForResult, because it applies to the transition that call
        // just began.
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }
}
