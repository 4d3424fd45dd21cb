/*
 * Lists guest invitations and wraps each InvitationUi in its own InvitationItemViewModel, so rows
 * are edited in place. setItems replaces the whole list and redraws it, and getTypedRows later
 * reads those view models back to collect what was typed. Each view holder binds its row's view
 * model and sets up the forward and remove buttons again on every bind.
 */
package app.ui.common.user.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemInvitationsBinding
import app.core.ui.user.invitation.InvitationUi
import velvitro.reader.domain.account.InvitationStatus
import velvitro.reader_kotlin.ui.user.viewmodels.InvitationItemViewModel

/**
 * The guest invitations' rows; the forward button hands the invitation's id to the listener, the
 * remove button takes the row's typed address out of what will be sent.
 */
class InvitationsAdapter(private val onForward: (Int) -> Unit) : RecyclerView.Adapter<InvitationsAdapter.InvitationViewHolder>() {
    private val items: ArrayList<InvitationItemViewModel> = ArrayList()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: InvitationViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InvitationViewHolder {
        val binding = ItemInvitationsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The context becomes the lifecycle owner when it is one, so observable values in the
        // binding follow it; otherwise none is set.
        binding.lifecycleOwner = parent.context as? LifecycleOwner
        return InvitationViewHolder(binding)
    }

    fun setItems(newItems: List<InvitationUi>) {
        items.clear()
        // Fresh view models are made on every call, so earlier edits in the rows are dropped.
        items.addAll(newItems.map { item -> InvitationItemViewModel().also { it.bind(item) } })
        notifyDataSetChanged()
    }

    /** The editable rows with an address typed in. */
    fun getTypedRows(): List<InvitationItemViewModel> = items.filter { it.emailReadOnly.value == false && !it.email.isNullOrEmpty() }

    inner class InvitationViewHolder(private val binding: ItemInvitationsBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(viewModel: InvitationItemViewModel) {
            binding.viewModel = viewModel
            binding.executePendingBindings()
            // A row with no id sends nothing.
            binding.forwardButton.setOnClickListener { viewModel.id?.let(onForward) }
            binding.removeButton.setOnClickListener {
                // Rebinding with an empty address and Draft status clears the row; a missing id
                // becomes 0.
                viewModel.bind(InvitationUi(viewModel.id ?: 0, "", InvitationStatus.Draft))
                notifyItemChanged(adapterPosition)
            }
        }
    }
}
