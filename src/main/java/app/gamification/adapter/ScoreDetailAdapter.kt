/*
 * Shows one row per score detail. Each ScoreDetailUi is loaded into the holder's own
 * ItemScoreDetailViewModel, which is then handed to the binding. setItems swaps in a new list and
 * redraws all rows.
 */
package app.gamification.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ScoreDetailBinding
import app.gamification.model.ScoreDetailUi
import velvitro.reader_kotlin.ui.gamification.viewmodels.ItemScoreDetailViewModel

class ScoreDetailAdapter : RecyclerView.Adapter<ScoreDetailAdapter.ScoreDetailViewHolder>() {
    /**
     * setItems keeps the caller's list object rather than copying it. If the caller later changes
     * that list, rows read the changed contents when next bound.
     */
    private var items: List<ScoreDetailUi> = listOf()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ScoreDetailViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScoreDetailViewHolder = ScoreDetailViewHolder(
            ScoreDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    fun setItems(items: List<ScoreDetailUi>) {
        this.items = items
        // The old rows are replaced by the new ones, whatever was shown before.
        notifyDataSetChanged()
    }

    class ScoreDetailViewHolder(private val binding: ScoreDetailBinding) : RecyclerView.ViewHolder(binding.root) {
        private val viewModel = ItemScoreDetailViewModel()
        fun bind(item: ScoreDetailUi) {
            viewModel.bind(item)
            binding.viewModel = viewModel
        }

    }

}
