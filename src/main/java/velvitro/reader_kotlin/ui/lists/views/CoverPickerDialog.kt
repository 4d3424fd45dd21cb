/*
 * Horizontal cover picker. newInstance stores the URLs and starting index in the arguments, and
 * onCreateView copies them into SelectCoverViewModel. The RecyclerView gets a new adapter whenever
 * the covers change and is redrawn whenever the index changes. A tap stores the index in the view
 * model, which redraws the highlight, and then calls the listener from setOnCoverSelected. That
 * listener lives only in a field of this instance, not in the arguments, so it must be set on the
 * same object that is shown.
 */
package velvitro.reader_kotlin.ui.lists.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.DialogSelectCoverBinding
import com.bumptech.glide.Glide
import es.velvitro.librarium.R
import velvitro.reader_kotlin.ui.lists.viewmodels.SelectCoverViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/** Shows the covers a list can take; a tap reports its index to the listener. */
class CoverPickerDialog : DialogFragment() {

    private val viewModel: SelectCoverViewModel by viewModel()
    private var onCoverSelected: ((Int) -> Unit)? = null

    fun setOnCoverSelected(listener: (Int) -> Unit) {
        onCoverSelected = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogSelectCoverBinding.inflate(inflater, container, false)
        val args = requireArguments()
        // A missing covers key gives an empty list, and a missing index gives getInt's 0. This
        // runs on every view creation, so the selection is reset to the argument's value each
        // time.
        viewModel.setCovers(args.getStringArrayList(ARG_COVERS).orEmpty(), args.getInt(ARG_SELECTED))
        val recycler = binding.root.findViewById<RecyclerView>(R.id.covers_recycler_view)
        recycler.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        viewModel.covers.observe(viewLifecycleOwner) { recycler.adapter = CoversAdapter(it) }
        // Rebinds every row so both the old and the new highlight update. onBindViewHolder reads
        // selectedIdx at bind time.
        viewModel.selectedIdx.observe(viewLifecycleOwner) { recycler.adapter?.notifyDataSetChanged() }
        return binding.root
    }

    /**
     * Declared inner so it can reach the dialog's viewModel and listener.
     */
    private inner class CoversAdapter(private val covers: List<String>) : RecyclerView.Adapter<CoversAdapter.Holder>() {
        inner class Holder(val image: ImageView) : RecyclerView.ViewHolder(image)

        /**
         * The item layout's root must be an ImageView, or the cast throws ClassCastException.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_select_cover, parent, false) as ImageView)

        override fun onBindViewHolder(holder: Holder, position: Int) {
            /**
             * Only the row at the stored index gets isSelected set to true. With no index set,
             * value is null and no row matches.
             */
            holder.image.isSelected = viewModel.selectedIdx.value == position
            Glide.with(holder.image).load(covers[position]).into(holder.image)
            holder.image.setOnClickListener {
                // The view model is updated before the listener is called. Nothing here dismisses
                // the dialog.
                viewModel.selectCover(position)
                onCoverSelected?.invoke(position)
            }
        }

        override fun getItemCount() = covers.size
    }

    companion object {
        private const val ARG_COVERS = "key_arg_covers"
        private const val ARG_SELECTED = "key_arg_selected"

        /**
         * Takes an ArrayList because Bundle.putStringArrayList requires one.
         */
        fun newInstance(covers: ArrayList<String>, selectedIdx: Int) = CoverPickerDialog().apply {
            arguments = Bundle().apply {
                putStringArrayList(ARG_COVERS, covers)
                putInt(ARG_SELECTED, selectedIdx)
            }
        }
    }
}
