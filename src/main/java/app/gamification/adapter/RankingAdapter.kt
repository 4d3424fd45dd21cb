/*
 * Shows a ranking. With up to ten entries every entry gets a row; with more, the list is cut to
 * twelve rows, and the eleventh is a filler row of "--" values. Each holder loads its entry into
 * its own RankingItemViewModel.
 */
package app.gamification.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.RankingItemBinding
import app.gamification.model.RankingItemUi
import velvitro.reader_kotlin.ui.gamification.viewmodels.RankingItemViewModel

class RankingAdapter : RecyclerView.Adapter<RankingAdapter.RankingViewHolder>() {
    private var items: ArrayList<RankingItemUi> = ArrayList()

    /**
     * 25 entries give 12 rows; 7 entries give 7.
     */
    override fun getItemCount(): Int = if (items.size > 10) 12 else items.size

    override fun onBindViewHolder(holder: RankingViewHolder, position: Int) {
        when {
            // Placeholder row after the first ten entries
            position == 10 && items.size > 10 -> holder.bind(RankingItemUi(
                    position = 0,
                    userId = "--",
                    name = "--",
                    points = 0,
                    color = "--",
                    picture = "--"
            ))
            // Reached only with exactly 11 entries: position 11 equals the size and shows
            // items[10]. With more entries, position 11 shows items[11].
            position == items.size -> holder.bind(items[position - 1])
            else -> holder.bind(items[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RankingViewHolder = RankingViewHolder(
            RankingItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    fun setItems(newItems: List<RankingItemUi>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    class RankingViewHolder(private val binding: RankingItemBinding) : RecyclerView.ViewHolder(binding.root) {
        private val viewModel = RankingItemViewModel()
        fun bind(item: RankingItemUi) {
            viewModel.bind(item)
            binding.viewModel = viewModel
        }

    }

}
