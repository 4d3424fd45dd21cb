package app.ui.common.user.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemInvitationsBinding
import app.core.ui.user.invitation.InvitationUi
import velvitro.reader_kotlin.ui.user.viewmodels.InvitationItemViewModel

/**
 * The guest invitations' rows; the forward button hands the invitation's id to the listener.
 */
class InvitationsAdapter(private val onForward: (Int) -> Unit) : RecyclerView.Adapter<InvitationsAdapter.InvitationViewHolder>() {
    private val items: ArrayList<InvitationUi> = ArrayList()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: InvitationViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InvitationViewHolder {
        val binding = ItemInvitationsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.lifecycleOwner = parent.context as? LifecycleOwner
        return InvitationViewHolder(binding)
    }

    fun setItems(newItems: List<InvitationUi>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    inner class InvitationViewHolder(private val binding: ItemInvitationsBinding) : RecyclerView.ViewHolder(binding.root) {
        private val viewModel = InvitationItemViewModel()

        fun bind(item: InvitationUi) {
            viewModel.bind(item)
            binding.viewModel = viewModel
            binding.executePendingBindings()
            binding.forwardButton.setOnClickListener { onForward(item.getId()) }
        }
    }
}
