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
import app.usecase.session.GetSubscriptions
import app.usecase.session.IsBookAvailable
import es.velvitro.librarium.R
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import velvitro.reader.utils.startup.StartupChecks

/**
 * The user's guest invitations as the server has them; forwarding one sends it again, and the
 * list is read again to show its new state.
 */
class InvitationsFragment : BaseActivityFragment() {
    private lateinit var binding: FragmentInvitationsBinding
    private val getInvitations: GetSubscriptions by inject()
    private val forwardInvitation: IsBookAvailable by inject()
    private val adapter = InvitationsAdapter { id -> forward(id) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentInvitationsBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(getString(R.string.GUESTS_SECTION_TITLE), true)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        loadInvitations()
    }

    private fun loadInvitations() {
        viewLifecycleOwner.lifecycleScope.launch {
            getInvitations.execute()
                .catch { showErrorMessage(R.string.REUSABLE_KEY_GENERIC_ERROR) }
                .collect { invitations -> adapter.setItems(invitations.map { InvitationUi(it) }) }
        }
    }

    private fun forward(id: Int) {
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
