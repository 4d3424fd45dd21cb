/*
 * Routes the app at launch to either the login screen or the main screen. onCreate starts
 * collecting the view model's view states, then either calls viewModel.allRequest() when
 * StartupChecks reports it is needed, or routes at once by the stored login status.
 * handleViewState turns each collected state into a route. Both open methods pass the launching
 * intent's action on and then finish this activity.
 */
package velvitro.reader_kotlin.ui.splash.views

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.ui.base.activity.BaseActivity
import kotlinx.coroutines.flow.collect
import velvitro.reader.logIn.view.LoginActivity
import velvitro.reader.main.view.MainActivity
import velvitro.reader.utils.startup.StartupChecks
import velvitro.reader_kotlin.ui.splash.viewmodels.SplashViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SplashActivity : BaseActivity() {

    /** ViewModel */
    private val viewModel by viewModel<SplashViewModel>()

    /**
     * Open LoginActivity
     */
    private fun openLoginScreen() {
        val intent = Intent(this, LoginActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        intent.action = getIntent().action
        // The login intent does not carry the link data. Instead, the data string goes to
        // viewModel.pendingDeepLinking, but only when it is non-null.
        if (getIntent().dataString != null) {
            viewModel.pendingDeepLinking(getIntent().dataString!!)
        }
        startActivity(intent)
        // Finishing removes the splash from the back stack, so pressing back on the next screen
        // does not return here.
        finish()
    }

    /**
     * Open MainActivity
     */
    private fun openMainScreen() {
        val intent = Intent(this@SplashActivity, MainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        intent.action = getIntent().action
        intent.data = getIntent().data
        startActivityIfNeeded(intent, 0)
        finish()
    }

    /**
     * Handle state of [viewModel]
     */
    private fun handleViewState(viewState: SplashViewModel.ViewState?) {
        if (viewState is SplashViewModel.ViewState.LoginFailed) {
            openLoginScreen()
        } else if (viewState is SplashViewModel.ViewState.LoggedIn) {
            openMainScreen()
        } else if (viewState is SplashViewModel.ViewState.LoginRequired) {
            // If the user is already logged in, this state opens nothing, and the splash stays
            // until another state arrives. The UpdateFailed branch below works the same way.
            if (!viewModel.isUserLogged()) {
                openLoginScreen()
            }
        } else if (viewState is SplashViewModel.ViewState.UpdateFailed) {
            if (!viewModel.isUserLogged()) {
                openLoginScreen()
            }
        }
    }

    /**
     * Method called when activity is created
     *
     * @param savedInstanceState Saved instance state as [Bundle]
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Collection suspends whenever the activity drops below started. The states that follow
        // allRequest() reach handleViewState through this collector.
        lifecycleScope.launchWhenStarted {
            viewModel.viewState.collect { viewState ->
                handleViewState(viewState)
            }
        }
        // When no startup requests are needed, routing happens immediately, without waiting for
        // any view state.
        if (StartupChecks.isAllRequestNeeded()) {
            viewModel.allRequest()
        } else if (viewModel.isUserLogged()) {
            openMainScreen()
        } else {
            openLoginScreen()
        }
    }

    /**
     * Method called when the activity is paused
     */
    override fun onPause() {
        super.onPause()
        // Passing 0 for both transitions removes the exit animation, which matches the
        // NO_ANIMATION flag on the login intent.
        overridePendingTransition(0, 0)
    }

}
