/*
 * Shows a list of badges, one row per BadgeUi, drawn through a BadgeBinding. setItems swaps in a
 * new list and redraws every row. Each bind first decides from the row's position and the device
 * type whether the separator shows, then loads the badge into the holder's view model.
 */
package app.gamification.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.BadgeBinding
import app.gamification.model.BadgeUi
import app.utils.EditTextUtils
import velvitro.reader_kotlin.ui.gamification.viewmodels.ItemBadgeViewModel

class BadgeAdapter : RecyclerView.Adapter<BadgeAdapter.BadgeViewHolder>() {
    private var items: ArrayList<BadgeUi> = ArrayList()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: BadgeViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BadgeViewHolder = BadgeViewHolder(
            BadgeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    fun setItems(newItems: List<BadgeUi>) {
        items.clear()
        items.addAll(newItems)
        // The old rows are replaced by the new ones, whatever was shown before.
        notifyDataSetChanged()
    }

    /**
     * Inner so that bind can read the adapter's items to tell how near the row is to the end.
     */
    inner class BadgeViewHolder(private val binding: BadgeBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * One per holder, reused and refilled on every bind as the holder is recycled.
         */
        private val viewModel = ItemBadgeViewModel()
        fun bind(item: BadgeUi) {
            // Hide the separator on the last row: the last two items on tablets, the last item otherwise
            when {
                (EditTextUtils.isTablet(binding.root.context) && items.size > 1) && (adapterPosition == items.size - 1 || adapterPosition == items.size - 2) -> binding.separator.visibility = View.GONE
                // On a phone with 5 items, positions 0 to 3 land here and show it, while position
                // 4 falls to the else branch. A tablet with a single item also lands here, since
                // the first branch needs more than one item.
                EditTextUtils.isTablet(binding.root.context) || adapterPosition != items.size - 1 -> binding.separator.visibility = View.VISIBLE
                else -> binding.separator.visibility = View.GONE
            }

            viewModel.bind(item)
            binding.viewModel = viewModel
        }

    }

}
