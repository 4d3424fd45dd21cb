package velvitro.reader.user.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FragmentInvitationsBinding
import app.core.ui.user.invitation.InvitationUi
import app.ui.base.activity.BaseActivityFragment
import app.ui.common.user.adapter.InvitationsAdapter
import app.usecase.session.GetInvitations
import app.usecase.session.SendInvitations
import app.usecase.session.ForwardInvitation
import es.velvitro.librarium.R
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import velvitro.reader.domain.account.InvitationStatus
import velvitro.reader.utils.startup.StartupChecks
import velvitro.reader_kotlin.data.server.invitation.InvitationErrorResponse
import velvitro.reader_kotlin.ui.commons.models.SendInvitationException

/**
 * The user's guest invitations as the server has them; forwarding one sends it again, and sending
 * sends the addresses typed in the editable rows; after either the list is read again to show its new
 * state, the addresses the server refused back on the free rows with their error.
 */
class InvitationsFragment : BaseActivityFragment() {
    private lateinit var binding: FragmentInvitationsBinding
    private val getInvitations: GetInvitations by inject()
    private val forwardInvitation: ForwardInvitation by inject()
    private val sendInvitations: SendInvitations by inject()
    /**
     * Each row's forward action reports its invitation id here, which sends that invitation again.
     */
    private val adapter = InvitationsAdapter { id -> forward(id) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentInvitationsBinding.inflate(inflater, container, false)
        // Lets the layout's data bindings follow the fragment's lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(getString(R.string.GUESTS_SECTION_TITLE), true)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.sendButton.setOnClickListener { send() }
        loadInvitations()
    }

    /**
     * refused holds the addresses the server rejected in the last send; the default empty list
     * shows the invitations exactly as the server returns them.
     */
    private fun loadInvitations(refused: List<InvitationErrorResponse> = emptyList()) {
        // Bound to the view's lifecycle, so collection stops when the view is destroyed and never
        // touches an old binding.
        viewLifecycleOwner.lifecycleScope.launch {
            getInvitations.execute()
                .catch { showErrorMessage(R.string.REUSABLE_KEY_GENERIC_ERROR) }
                .collect { invitations ->
                    val errors = refused.iterator()
                    adapter.setItems(invitations.map {
                        // A missing error code is shown as an empty code rather than null.
                        if (it.email.isEmpty() && errors.hasNext()) errors.next().let { error -> InvitationUi(it.id, error.email, InvitationStatus.Error(error.code.orEmpty())) }
                        else InvitationUi(it)
                    })
                }
        }
    }

    /** An address that is not valid shows its row's error, and then nothing is sent. */
    private fun send() {
        val rows = adapter.getTypedRows()
        // Every invalid row is marked before returning, so all errors show at once.
        val invalid = rows.filterNot { it.isEmailValid() }
        invalid.forEach { it.setError(R.string.GUESTS_ERROR_INVALID_EMAIL) }
        // With no typed rows nothing is sent either.
        if (rows.isEmpty() || invalid.isNotEmpty()) return
        viewLifecycleOwner.lifecycleScope.launch {
            // Rows without an email are left out of the request.
            sendInvitations.execute(rows.mapNotNull { it.email })
                .catch { e -> if (e is SendInvitationException) loadInvitations(e.errors) else showErrorMessage(R.string.REUSABLE_KEY_GENERIC_ERROR) }
                .collect { loadInvitations() }
        }
    }

    private fun forward(id: Int) {
        // Offline, the user gets a dialog and no request is made; the accept button just closes
        // it.
        if (!StartupChecks.isOnline()) {
            showInfoDialog(
                R.string.STRING_ERROR_LABEL_NO_INTERNET_CONNECTION,
                R.string.STRING_ERROR_LABEL_NO_INTERNET_CONNECTION_FUNCTIONALITY,
                R.string.REUSABLE_KEY_ACCEPT,
                { dialog, _ -> dialog.cancel() }
            )
            return
        }
        viewLifecycleOwner.lifecycleScope.launch {
            forwardInvitation.execute(id)
                .catch { showErrorMessage(R.string.REUSABLE_KEY_GENERIC_ERROR) }
                .collect { success -> if (success) loadInvitations() else showErrorMessage(R.string.REUSABLE_KEY_GENERIC_ERROR) }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): InvitationsFragment = InvitationsFragment()
    }
}
