package velvitro.reader.logOut.presenter

import app.core.logout.interactor.LogOutInteractor
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import velvitro.reader.logOut.view.LogOutView
import java.io.IOException

/**
 * Runs the logout for the view: progress, the session closed on the server and locally, the Google
 * account signed out, then the end. A server that cannot be reached ends in the no-connection case.
 */
class LogOutPresenterImpl(private val view: LogOutView, private val interactor: LogOutInteractor) {

    private val scope = MainScope()

    fun logOut() {
        view.showLogOutDialog()
        scope.launch {
            try {
                interactor.logOut()
            } catch (e: IOException) {
                view.onLogOutNoInternet()
                return@launch
            }
            view.onSessionClosed()
            view.signOutGoogle()
            view.onLogoutComplete()
        }
    }

    fun deactivateDevice() {
        scope.launch {
            try {
                interactor.deactivateDevice()
            } catch (e: IOException) {
                view.onLogOutNoInternet()
            }
        }
    }
}
