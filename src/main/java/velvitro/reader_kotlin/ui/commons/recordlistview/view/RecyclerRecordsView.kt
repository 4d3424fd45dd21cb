/*
 * Shows each RecordItem as a plain text row with the title above the author. Selection lives on
 * the items themselves: a row's activated state mirrors item.selected. Taps flip that flag only
 * while the view is selectable, and turning selection off clears every item's flag and redraws all
 * rows.
 */
package velvitro.reader_kotlin.ui.commons.recordlistview.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.records.model.RecordItem

/**
 * A vertical list of records (bindRecords). While it is selectable (bindSelectable), a tap on a row
 * toggles that record's selection.
 */
class RecyclerRecordsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {

    private var items: List<RecordItem> = emptyList()
    private var selectable = false

    init {
        layoutManager = LinearLayoutManager(context)
        adapter = object : Adapter<ViewHolder>() {
            override fun getItemCount() = items.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
                object : ViewHolder(TextView(parent.context)) {}

            override fun onBindViewHolder(holder: ViewHolder, position: Int) {
                val item = items[position]
                (holder.itemView as TextView).text = "${item.record.title}\n${item.record.author}"
                holder.itemView.isActivated = item.selected
                holder.itemView.setOnClickListener {
                    // The flag is read at tap time, not at bind time, so a row bound earlier
                    // follows a later setIsTypeSelectable call.
                    if (selectable) {
                        item.selected = !item.selected
                        // This redraws only the tapped row, so its activated state picks up the
                        // new flag.
                        notifyItemChanged(holder.adapterPosition)
                    }
                }
            }
        }
    }

    fun setRecordItems(list: List<RecordItem>) {
        // The list is kept as given, not copied, so selection flags set by taps are visible to
        // whoever passed it in.
        items = list
        adapter?.notifyDataSetChanged()
    }

    fun setIsTypeSelectable(isSelectable: Boolean) {
        selectable = isSelectable
        if (!isSelectable) items.forEach { it.selected = false }
        adapter?.notifyDataSetChanged()
    }
}
