/*
 * Shows one row per badge category. Each row holds its own nested RecyclerView, whose layout is
 * picked per device before the row's ItemBadgeGroupViewModel is loaded with the category and
 * handed to the binding. setItems replaces the whole list and redraws every row.
 */
package app.gamification.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.BadgeGroupBinding
import app.gamification.model.BadgeCategoryUi
import app.utils.EditTextUtils
import velvitro.reader.gamification.view.widget.BadgeItemDecoration
import velvitro.reader.utils.recycler.SingleColumnLayoutManager
import velvitro.reader_kotlin.ui.gamification.viewmodels.ItemBadgeGroupViewModel

class BadgeGroupAdapter : RecyclerView.Adapter<BadgeGroupAdapter.BadgeGroupViewHolder>() {
    private var items: ArrayList<BadgeCategoryUi> = ArrayList()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: BadgeGroupViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BadgeGroupViewHolder = BadgeGroupViewHolder(
            BadgeGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    fun setItems(newItems: List<BadgeCategoryUi>) {
        items.clear()
        items.addAll(newItems)
        // The old rows are replaced by the new ones, whatever was shown before.
        notifyDataSetChanged()
    }

    inner class BadgeGroupViewHolder(private val binding: BadgeGroupBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Made once per holder and refilled with the new category on each bind.
         */
        private val viewModel = ItemBadgeGroupViewModel()
        fun bind(item: BadgeCategoryUi) {
            // Keeps the inner list from taking part in nested scrolling with the outer list it
            // sits in.
            binding.recyclerView.setNestedScrollingEnabled(false)

            // Tablets show the badges in two columns
            if (EditTextUtils.isTablet(binding.root.context)) {
                // A rebound row keeps the decoration it already has.
                if (binding.recyclerView.itemDecorationCount == 0) binding.recyclerView.addItemDecoration(BadgeItemDecoration())
                // A new layout manager is made on every bind, replacing whatever the recycled row
                // had. With two columns, a category of 5 badges fills three grid rows.
                binding.recyclerView.layoutManager = GridLayoutManager(binding.recyclerView.context, 2)
            } else {
                binding.recyclerView.layoutManager = SingleColumnLayoutManager(binding.recyclerView.context)
            }

            viewModel.bind(item)
            binding.viewModel = viewModel
        }

    }

}
