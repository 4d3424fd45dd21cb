/*
 * Shows the account menu options in a list. setItems replaces the options and redraws every row,
 * and setOnItemClick installs the callback that rows call. Rows read the callback only when
 * tapped, so it can be set before or after the items. Each view holder keeps one
 * UserAccountMenuOptionViewModel and rebinds it to whichever option it shows.
 */
package app.ui.common.user.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemAccountMenuBinding
import velvitro.reader.domain.account.MenuOptionType
import velvitro.reader.domain.account.UserAccountMenuOption
import velvitro.reader_kotlin.ui.user.viewmodels.UserAccountMenuOptionViewModel

/**
 * The account menu's rows; a tap on an option (not on a separator) goes to the click listener.
 */
class UserAccountMenuAdapter : RecyclerView.Adapter<UserAccountMenuAdapter.MenuOptionViewHolder>() {
    private val items: ArrayList<UserAccountMenuOption> = ArrayList()
    /**
     * Defaults to doing nothing, so taps before a listener is set are ignored.
     */
    private var onItemClick: (UserAccountMenuOption) -> Unit = {}

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: MenuOptionViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuOptionViewHolder {
        val binding = ItemAccountMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.lifecycleOwner = parent.context as? LifecycleOwner
        return MenuOptionViewHolder(binding)
    }

    fun setItems(newItems: List<UserAccountMenuOption>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    fun setOnItemClick(listener: (UserAccountMenuOption) -> Unit) {
        onItemClick = listener
    }

    inner class MenuOptionViewHolder(private val binding: ItemAccountMenuBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Reused while the holder is recycled; bind refills it.
         */
        private val viewModel = UserAccountMenuOptionViewModel()

        fun bind(item: UserAccountMenuOption) {
            viewModel.bind(item)
            binding.viewModel = viewModel
            binding.executePendingBindings()
            // Separators get a null listener, which also clears one left over from a recycled
            // option row.
            binding.root.setOnClickListener(if (item.getType() == MenuOptionType.Separator) null else View.OnClickListener { onItemClick(item) })
        }
    }
}
