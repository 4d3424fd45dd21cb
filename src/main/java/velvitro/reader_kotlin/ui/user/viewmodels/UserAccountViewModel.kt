/*
 * Backs a user account screen. On creation it reads the account, publishes the name, last-login
 * visibility and last-login text through LiveData, and fills an injected menu adapter whose clicks
 * become invitation navigation events. Log out and device deactivation are handed to a presenter
 * built on each call around the caller's view. Account deletion waits for a non-null client
 * library, builds a device from it, runs the delete flow and reports its progress through
 * viewState.
 */
package velvitro.reader_kotlin.ui.user.viewmodels

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.logout.interactor.LogOutInteractor
import app.usecase.GetLocalUserId
import app.usecase.ObserveClientLibrary
import app.usecase.session.GetUserAccountData
import app.usecase.session.GetUserAccountMenu
import app.usecase.session.DeleteAccount
import app.ui.binding.OneShot
import app.ui.common.user.adapter.UserAccountMenuAdapter
import app.ui.utils.DeviceUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import velvitro.reader.base.view.App
import velvitro.reader.domain.ClientLibrary
import velvitro.reader.logOut.presenter.LogOutPresenterImpl
import velvitro.reader.logOut.view.LogOutView
import velvitro.reader.utils.tracking.AnalyticsTracker
import velvitro.reader_kotlin.ui.commons.viewmodel.ScopedViewModel
import org.koin.core.component.inject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class UserAccountViewModel(
        uiDispatcher: CoroutineDispatcher,
        private val getUserAccountData: GetUserAccountData,
        private val getUserAccountMenu: GetUserAccountMenu,
        private val getLocalUserId: GetLocalUserId,
        private val deleteAccount: DeleteAccount,
        private val getClientLibrary: ObserveClientLibrary
) : ScopedViewModel(uiDispatcher) {

    /**
     * Resolved lazily by Koin on first access, which happens in init when loadData fills it and
     * the click listener is set.
     */
    val adapterMenu: UserAccountMenuAdapter by inject()
    /**
     * Holds the presenter from the latest logOut or deactivateDevice call and stays null until one
     * of them runs.
     */
    var logOutPresenter: LogOutPresenterImpl? = null

    private val _userName = MutableLiveData<String>()
    val userName: LiveData<String>
        get() = _userName

    private val _visibilityLastLogin = MutableLiveData<Int>()
    val visibilityLastLogin: LiveData<Int>
        get() = _visibilityLastLogin

    private val _lastLogin = MutableLiveData<String>()
    val lastLogin: LiveData<String>
        get() = _lastLogin

    /**
     * Each event carries the id of the clicked menu item, wrapped in OneShot.
     */
    private val _navigateToInvitations = MutableLiveData<OneShot<Int>>()
    val navigateToInvitations: LiveData<OneShot<Int>>
        get() = _navigateToInvitations

    /**
     * Starts as IdleState, so observers get a state before any delete runs.
     */
    private val _viewState = MutableLiveData<ViewState>(ViewState.IdleState)
    val viewState: LiveData<ViewState>
        get() = _viewState

    init {
        initScope()
        loadData()
        // Navegation menú user
        adapterMenu.setOnItemClick {
            _navigateToInvitations.value = OneShot(it.id())
        }
    }

    private fun loadData() {
        val userAccount = getUserAccountData.execute()
        val dateFormat = App.getDateFormat()
        val hourFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

        _userName.value = userAccount.userName()

        // The last-login row is shown only when isOnline is true; GONE also removes it from the
        // layout.
        _visibilityLastLogin.value = if (userAccount.lastLogin().isOnline)
            View.VISIBLE
        else
            View.GONE

        // The same millis are formatted twice: the date with the app's format, and the time as
        // 24-hour HH:mm in the device locale, joined by " - ".
        _lastLogin.value = "${dateFormat.format(Date(userAccount.lastLogin().millis))} - ${hourFormat.format(Date(userAccount.lastLogin().millis))}"

        // Navigation menú
        adapterMenu.setItems(getUserAccountMenu.execute())
    }

    fun logOut(logOutView: LogOutView) {
        // Each call binds a presenter to the view that asks, so a recreated screen gets the
        // callbacks, not the first one.
        logOutPresenter = LogOutPresenterImpl(logOutView, LogOutInteractor())
        logOutPresenter!!.logOut()
    }

    /**
     * Follows the same pattern as logOut and replaces any presenter made earlier.
     */
    fun deactivateDevice(logOutView: LogOutView) {
        logOutPresenter = LogOutPresenterImpl(logOutView, LogOutInteractor())
        logOutPresenter!!.deactivateDevice()
    }

    fun deleteAccount() {
        // The coroutine runs in viewModelScope, so clearing the ViewModel cancels a delete that is
        // still pending.
        viewModelScope.launch {
            // Only the first client library the flow emits starts the delete request.
            getClientLibrary().filterNotNull().take(1).collect { library: ClientLibrary ->
                val device = DeviceUtils.createDevice(
                        false,
                        getLocalUserId(),
                        library.clientId,
                        DeviceUtils.getDeviceName()
                )
                // onStart sets LoadingState before the request emits. catch turns a failure into
                // Content with the error text, where success keeps its default of false.
                deleteAccount.execute(
                        getLocalUserId(),
                        device
                ).onStart {
                    _viewState.value = ViewState.LoadingState
                }.catch { e ->
                    _viewState.value = ViewState.Content(errorMessage = e.localizedMessage)
                }.collect { success ->
                    if (success) {
                        // Analytics
                        AnalyticsTracker.getInstance().trackEvent("EVENT_CLOSE_ACCOUNT")
                        // The session is cleared only after a successful delete, before success is
                        // published.
                        App.clearSession()
                        _viewState.value = ViewState.Content(success = true)
                    } else {
                        _viewState.value = ViewState.Content(success = false)
                    }
                }
            }
        }
    }

    /**
     * destroyScope runs before the base cleanup, ending the scope opened in init.
     */
    override fun onCleared() {
        destroyScope()
        super.onCleared()
    }

    /**
     * Content defaults to success false with no message, so a failure without an error still reads
     * as unsuccessful.
     */
    sealed class ViewState {
        object LoadingState : ViewState()
        object IdleState : ViewState()
        data class Content(
                val success: Boolean = false,
                val errorMessage: String? = null
        ) : ViewState()
    }
}
