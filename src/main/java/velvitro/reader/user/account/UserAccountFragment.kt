/*
 * Shows the account screen and turns the chosen menu options into pushed screens, dialogs and
 * ViewModel calls. The layout binding is given the ViewModel, whose navigateToInvitations events
 * carry an option id that handleNavigation maps through Option to a fragment or a confirm flow.
 * Log-out and account deletion both check connectivity first, then show either a confirmation or a
 * no-internet dialog, and confirming calls the ViewModel. The ViewModel's viewState drives
 * progressView and, on success, a launch of MainActivity with a logout action, while the
 * LogOutView callbacks give the log-out path its own progress dialog, error and Google sign-out.
 */
package velvitro.reader.user.account

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.UserAccountBinding
import app.ui.base.activity.BaseActivityFragment
import app.ui.binding.OneShot
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import es.velvitro.librarium.R
import velvitro.reader.logOut.view.LogOutView
import velvitro.reader.logOut.view.LogOutViewFragment
import velvitro.reader.main.view.MainActivity
import velvitro.reader.utils.startup.StartupChecks
import velvitro.reader.utils.tracking.AnalyticsTracker
import velvitro.reader_kotlin.ui.user.viewmodels.UserAccountViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class UserAccountFragment : BaseActivityFragment(), LogOutView {
    private lateinit var binding: UserAccountBinding
    private lateinit var rootView: View
    private val viewModel: UserAccountViewModel by viewModel()

    /**
     * Ids are matched by value, not by declaration order, so reordering constants changes nothing,
     * but changing an id changes which branch in handleNavigation fires; 5 and 7 belong to no
     * constant.
     */
    enum class Option(private val id: Int) {
        CHANGE_PASS(3),
        RESET_PASS(2),
        EDIT_PROFILE(1),
        VIRTUAL_CARD(4),
        LOGOUT(8),
        INVITATIONS(6),
        DELETE_ACCOUNT(9),
        DEFAULT(0);

        fun getId() = id

        companion object {
            /**
             * A null or unmatched id falls back to DEFAULT: fromId(6) gives INVITATIONS, while
             * fromId(5) or fromId(null) gives DEFAULT.
             */
            fun fromId(id: Int?): Option = values().firstOrNull { it.getId() == id } ?: DEFAULT
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // binding is lateinit and every other method reaches views through it, so it must be
        // inflated here before onViewCreated or any observer callback touches it.
        binding = UserAccountBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        // rootView keeps the binding root so getRootView can hand it back; the view this method
        // returns is whatever the base class's onCreateView produces.
        rootView = binding.root
        observeViewModel()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        // The data binding is detached before the base class tears the view down.
        binding.unbind()
        super.onDestroyView()
    }

    private fun askDeleteAccount() {
        // Connectivity is read once, when the option is picked; the chosen dialog is then handed
        // to runWhenReady rather than shown directly.
        if (StartupChecks.isOnline()) {
            runWhenReady { showDeleteConfirmation() }
        } else {
            runWhenReady { showDeleteNoInternetError() }
        }
    }

    private fun showDeleteConfirmation() {
        showConfirmDialog(
            -1,
            R.string.USER_DELETE_ACCOUNT_CONFIRMATION,
            R.string.REUSABLE_KEY_ACCEPT,
            { dialog, _ -> deleteAccountConfirmed(dialog) },
            R.string.REUSABLE_KEY_CANCEL,
            { dialog, _ -> cancelDeleteDialog(dialog) }
        )
    }

    /**
     * The dialog is dismissed before the ViewModel call, so it is gone whatever the call does
     * next.
     */
    private fun deleteAccountConfirmed(dialog: DialogInterface) {
        dialog.dismiss()
        viewModel.deleteAccount()
    }

    private fun cancelDeleteDialog(dialog: DialogInterface) {
        dialog.cancel()
    }

    private fun showDeleteNoInternetError() {
        showInfoDialog(
            R.string.STRING_ERROR_LABEL_NO_INTERNET_CONNECTION,
            R.string.STRING_ERROR_LABEL_NO_INTERNET_CONNECTION_FUNCTIONALITY,
            R.string.REUSABLE_KEY_ACCEPT,
            { dialog, _ -> dismissDeleteNoInternetDialog(dialog) }
        )
    }

    private fun dismissDeleteNoInternetDialog(dialog: DialogInterface) {
        dialog.cancel()
    }

    private fun showLogOutConfirmation() {
        showConfirmDialog(
            R.string.LOGOUT_BUTTON,
            R.string.LOGOUT_DISCLAIMER,
            R.string.LOGOUT_BUTTON,
            { dialog, _ -> logOutConfirmed(dialog) },
            R.string.REUSABLE_KEY_CANCEL,
            { dialog, _ -> cancelLogOutDialog(dialog) }
        )
    }

    private fun logOutConfirmed(dialog: DialogInterface) {
        dialog.dismiss()
        // The fragment passes itself, so the ViewModel has a LogOutView to report to through the
        // callbacks further down.
        viewModel.logOut(this)
    }

    private fun cancelLogOutDialog(dialog: DialogInterface) {
        dialog.cancel()
    }

    private fun showLogOutNoInternetError() {
        showInfoDialog(
            R.string.STRING_ERROR_LABEL_NO_INTERNET_CONNECTION,
            R.string.STRING_ERROR_LABEL_NO_INTERNET_CONNECTION_FUNCTIONALITY,
            R.string.REUSABLE_KEY_ACCEPT,
            { dialog, _ -> dismissLogOutNoInternetDialog(dialog) }
        )
    }

    private fun dismissLogOutNoInternetDialog(dialog: DialogInterface) {
        dialog.cancel()
    }

    private fun observeViewModel() {
        // Both observers are tied to viewLifecycleOwner, so they stop delivering once the view is
        // destroyed.
        viewModel.navigateToInvitations.observe(viewLifecycleOwner) { event ->
            handleNavigation(event)
        }

        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            renderViewState(state)
        }
    }

    private fun handleNavigation(event: OneShot<Int>) {
        // A null from consume() means nothing happens; ids with no branch here, such as RESET_PASS
        // (2) or DEFAULT (0), are ignored as well.
        event.consume()?.let { optionId ->
            when (optionId) {
                Option.CHANGE_PASS.getId(), Option.VIRTUAL_CARD.getId(), Option.EDIT_PROFILE.getId() -> {
                    // Change password, virtual card and edit profile share one screen; after it is
                    // added, setOption receives the Option built from the same id, so id 4 becomes
                    // VIRTUAL_CARD.
                    val fragment = LogOutViewFragment.newInstance()
                    fragment
                        .takeUnless { fragment.isAdded }
                        ?.let {
                            addFragment(fragment, "javaClass")
                            fragment.setOption(Option.fromId(optionId))
                        }
                }
                Option.INVITATIONS.getId() -> {
                    AnalyticsTracker.getInstance().trackEvent("EVENT_GUESTS_SECTION")
                    addFragment(InvitationsFragment.newInstance(), "javaClass")
                }
                Option.LOGOUT.getId() -> {
                    askLogOut()
                }
                Option.DELETE_ACCOUNT.getId() -> askDeleteAccount()
            }
        }
    }

    /**
     * A successful Content state opens MainActivity with the logout action. A failure shows the
     * ViewModel's message if there is one, otherwise a generic error. The progress view is hidden
     * in both cases.
     */
    private fun renderViewState(state: UserAccountViewModel.ViewState) {
        when (state) {
            is UserAccountViewModel.ViewState.Content -> {
                // progressView is driven only by viewState, while loadingView is driven only by
                // showLoading and hideLoading; the two are never switched together.
                binding.progressView.visibility = View.INVISIBLE
                if (state.success) {
                    openMainActivity()
                } else if (state.errorMessage != null) {
                    showError(state.errorMessage)
                } else {
                    showErrorMessage(R.string.REUSABLE_KEY_GENERIC_ERROR)
                }
            }
            // Only LoadingState makes progressView visible; IdleState and every Content state hide
            // it again.
            UserAccountViewModel.ViewState.LoadingState -> {
                binding.progressView.visibility = View.VISIBLE
            }
            UserAccountViewModel.ViewState.IdleState -> {
                binding.progressView.visibility = View.INVISIBLE
            }
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(getString(R.string.ASSOCIATED), true)
        setupRecyclerView()
        // loadingView starts hidden here; showLoading and hideLoading toggle it afterwards.
        binding.loadingView.hide()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Shown again when the screen put over it closes: its title comes back.
        if (!hidden) setupToolbar(getString(R.string.ASSOCIATED), true)
    }

    override fun onCloseRequested() {
        close()
    }

    fun showLoading() {
        binding.loadingView.show()
    }

    override fun hideLoading() {
        binding.loadingView.hide()
    }

    override fun getRootView() = rootView

    fun openMainActivity() {
        val intent = Intent(requireContext(), MainActivity::class.java)
        // The intent carries the logout action string; a successful Content state and
        // onLogoutComplete both end in this same launch.
        intent.action = "action_user_logout"
        navigateTo(intent)
    }

    override fun onLogoutComplete() {
        openMainActivity()
    }

    override fun onLogOutNoInternet() {
        // Unlike the dialog that askLogOut shows when offline, this no-internet case arrives
        // through LogOutView and appears as an error message.
        showError(resources.getString(R.string.LOGOUT_ERROR_NO_INTERNET))
    }

    override fun showLogOutDialog() {
        showProgressDialog(
            getString(R.string.LOGOUT_BUTTON),
            getString(R.string.LOGIN_CLOSING_SESSION)
        )
    }

    fun askLogOut() {
        if (StartupChecks.isOnline()) {
            runWhenReady { showLogOutConfirmation() }
        } else {
            runWhenReady { showLogOutNoInternetError() }
        }
    }

    override fun onSessionClosed() {}

    override fun signOutGoogle() {
        // Sign-out runs only when the resource flag enables Google login and a Google account was
        // last signed in; otherwise the method does nothing.
        if (resources.getBoolean(R.bool.hasOauthLoginWithGoogle)) {
            val googleAccount = GoogleSignIn.getLastSignedInAccount(requireActivity())
            if (googleAccount != null) {
                // The same client id string is used for both the ID token request and the server
                // auth code request.
                val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .requestIdToken(getString(R.string.oauth_client_id))
                    .requestServerAuthCode(getString(R.string.oauth_client_id))
                    .build()
                GoogleSignIn.getClient(requireActivity(), gso).signOut()
            }
        }
    }

    fun deactivateDevice() {
        // As with logOut, the fragment passes itself to the ViewModel.
        viewModel.deactivateDevice(this)
    }

    companion object {
        @JvmStatic
        fun newInstance(): UserAccountFragment = UserAccountFragment()
    }
}
