package velvitro.reader.main.view

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.ui.base.activity.BaseActivity
import app.ui.more.MoreFragment
import app.usecase.RefreshData
import es.velvitro.librarium.R
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import velvitro.reader.logIn.view.LoginActivity
import velvitro.reader.main.view.navigation.MenuNavigator

/**
 * The main screen: the More menu, over which MenuNavigator opens each section (back returns to
 * the menu). Opened with the logout action (the session ended), it hands over to the login screen.
 * On opening it fetches the configuration of the library logged into, and the menu reads it again.
 */
class MainActivity : BaseActivity(), MainHost {

    private val refreshData: RefreshData by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (openLoginIfLoggedOut(intent)) return
        setContentView(R.layout.activity_main)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.main_content, MoreFragment.newInstance(), MoreFragment::class.java.name)
                .commit()
        }
        lifecycleScope.launch {
            refreshData(true).catch { }.collect {
                (supportFragmentManager.findFragmentByTag(MoreFragment::class.java.name) as? MoreFragment)?.refreshConfiguration()
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        openLoginIfLoggedOut(intent)
    }

    private fun openLoginIfLoggedOut(intent: Intent?): Boolean {
        if (intent?.action != ACTION_USER_LOGOUT) return false
        startActivity(Intent(this, LoginActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        finish()
        return true
    }

    override fun onUserSelected() {
        MenuNavigator(this, R.id.account).navigate()
    }

    override fun onMoreShown() {
        setToolbarTitle(getString(R.string.SETTINGS), false)
    }

    override fun onMoreHidden() {
        setBackButtonVisible(true)
    }

    companion object {
        const val ACTION_USER_LOGOUT = "action_user_logout"
    }
}
