package velvitro.reader_kotlin.ui.splash.viewmodels

import app.usecase.client.UpdateClientLibraries
import app.core.usecase.deeplink.PendingDeeplinkStore
import app.core.usecase.login.LoginOtkUpdater
import app.usecase.session.IsPremiumUser
import app.usecase.session.IsTrialActive
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import velvitro.reader_kotlin.ui.commons.viewmodel.ScopedViewModel

class SplashViewModel(
    uiDispatcher: CoroutineDispatcher,
    private val hasUserLogged: IsTrialActive,
    private val pendingDeeplinking: PendingDeeplinkStore,
    private val updateAllClient: UpdateClientLibraries,
    private val updateLoginOTK: LoginOtkUpdater,
    private val hasRefreshToken: IsPremiumUser
) : ScopedViewModel(uiDispatcher) {

    /**
     * The state starts as Initial and stays there until allRequest is called and one of its flows
     * emits or fails.
     */
    private val _viewState = MutableStateFlow<ViewState>(ViewState.Initial)

    init {
        // The scope has to exist before allRequest launches anything, and onCleared tears it down.
        initScope()
    }

    val viewState: StateFlow<ViewState> get() = _viewState

    sealed class ViewState {
        object Initial : ViewState()
        object LoginFailed : ViewState()
        object LoggedIn : ViewState()
        object UpdateFailed : ViewState()
        object LoginRequired : ViewState()
    }

    private fun loginWithOTK() = launch {
        updateLoginOTK.execute()
            .onStart {
            }
            .catch {
                // Any error thrown by the OTK flow counts as a failed login and ends the flow, so
                // nothing further is collected.
                _viewState.value = ViewState.LoginFailed
            }
            .collect {
                if (it) {
                    _viewState.value = ViewState.LoggedIn
                } else {
                    _viewState.value = ViewState.LoginFailed
                }
            }
    }

    private fun updateClientLibrary() = launch {
        // This call and the one in updateGlobalClientLibrary pass the same client identifier.
        // Change both together.
        updateAllClient.execute("EXTREMADURA")
            .onStart {
            }
            .catch {
                _viewState.value = ViewState.UpdateFailed
            }
            .collect {
                if (it) {

                    // The client update only counts as a login if hasRefreshToken also reports
                    // true. Otherwise the user has to sign in again.
                    if(hasRefreshToken.execute()){
                        _viewState.value = ViewState.LoggedIn
                    }else{
                        _viewState.value = ViewState.LoginRequired
                    }
                } else {
                    // A failed update still lets a user with a session (refresh token) in, as a
                    // successful one does; the splash has no other way on for a logged-in user.
                    _viewState.value = if (hasRefreshToken.execute()) ViewState.LoggedIn else ViewState.UpdateFailed
                }
            }

    }

    private fun updateGlobalClientLibrary() {
        // GlobalScope is not cancelled by destroyScope in onCleared. This collection can keep
        // running after the view model is cleared. It sets _viewState only while no state has
        // arrived yet, so it never replaces the one-time-key login's result.
        GlobalScope.launch {
            updateAllClient.execute("EXTREMADURA")
                .onStart {
                }
                .catch {
                    _viewState.compareAndSet(ViewState.Initial, ViewState.UpdateFailed)
                }
                .collect {
                    if (it) {
                        _viewState.compareAndSet(ViewState.Initial, ViewState.LoginRequired)
                    } else {
                        _viewState.compareAndSet(ViewState.Initial, ViewState.UpdateFailed)
                    }
                }
        }
    }

    fun allRequest() {

        //If the user is logged in but has no refresh token, request new credentials with OTK.

        if (isUserLogged() && hasRefreshToken.execute().not()) {
            // Two flows run in parallel here, and both write _viewState. The login's LoggedIn or
            // LoginFailed decides the final state; the update only fills in while it is pending.
            loginWithOTK()
            updateGlobalClientLibrary()
        }else{
            updateClientLibrary()
        }
    }

    fun isUserLogged(): Boolean {
        return hasUserLogged.execute()
    }

    override fun onCleared() {
        destroyScope()
        super.onCleared()
    }

    fun pendingDeepLinking(data: String) {
        pendingDeeplinking.save(data)
    }
}
