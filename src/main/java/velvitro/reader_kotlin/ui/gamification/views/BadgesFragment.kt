/*
 * Shows the badges screen: the view model is bound into the inflated layout for data binding, and
 * a single-column list with badge dividers is set up before the view is returned. Once the view
 * exists, a collector passes each view state to renderState, which only toggles the loading and
 * empty views, and then loadData is requested. The binding is released when the view is destroyed.
 */
package velvitro.reader_kotlin.ui.gamification.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.binding.FragmentBadgesBinding
import app.ui.base.activity.BaseFragment
import es.velvitro.librarium.R
import kotlinx.coroutines.flow.collect
import velvitro.reader.gamification.view.widget.BadgeDividerDecoration
import velvitro.reader.utils.recycler.SingleColumnLayoutManager
import velvitro.reader_kotlin.ui.gamification.viewmodels.BadgesViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class BadgesFragment: BaseFragment() {

    companion object {
        fun newInstance(): BadgesFragment = BadgesFragment()
    }

    /**
     * Assigned in onCreateView and read by every later method, so none of them may run before
     * inflation.
     */
    private lateinit var binding: FragmentBadgesBinding
    private val viewModel: BadgesViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBadgesBinding.inflate(inflater, container, false).also { binding ->
            binding.lifecycleOwner = this
            binding.viewModel = viewModel
        }
        // This must come after the binding assignment above, because setupRecyclerView reads the
        // lateinit binding and would throw if called first.
        setupRecyclerView()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collecting is tied to the view's lifecycle scope, so it ends with the view and each
        // recreation launches the only collector.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.viewState.collect(::renderState)
        }
        // Runs on every view creation, so coming back from the back stack with a new view requests
        // the data again.
        viewModel.loadData()
    }

    override fun onDestroyView() {
        binding.unbind()
        super.onDestroyView()
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            layoutManager = SingleColumnLayoutManager(requireActivity())
            addItemDecoration(BadgeDividerDecoration(requireActivity()))
        }
    }

    private fun renderState(state: BadgesViewModel.ViewState) {
        // Error and Offline share one branch: both hide the loading and empty views and show the
        // same generic error message, while Content hides both indicators.
        when (state) {
            is BadgesViewModel.ViewState.Error, BadgesViewModel.ViewState.Offline -> {
                binding.loadingView.visibility = View.GONE
                binding.emptyView.visibility = View.GONE
                showRoundedError(R.string.REUSABLE_KEY_GENERIC_ERROR)
            }
            BadgesViewModel.ViewState.Empty -> {
                binding.emptyView.visibility = View.VISIBLE
                binding.loadingView.visibility = View.GONE
            }
            BadgesViewModel.ViewState.Content -> {
                binding.emptyView.visibility = View.GONE
                binding.loadingView.visibility = View.GONE
            }
            BadgesViewModel.ViewState.Loading -> {
                binding.emptyView.visibility = View.GONE
                binding.loadingView.visibility = View.VISIBLE
            }
        }
    }
}
