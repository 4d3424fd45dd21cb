/*
 * Shows one ranking passed in as a Parcelable argument. newInstance stores it under the "ranking"
 * key, onCreateView inflates a data-bound layout tied to the Koin-provided RankingViewModel, and
 * onViewCreated reads the argument back and passes it to viewModel.loadData.
 */
package velvitro.reader_kotlin.ui.gamification.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.main.databinding.RankingBinding
import app.gamification.model.RankingUi
import app.ui.base.activity.BaseFragment
import velvitro.reader_kotlin.ui.gamification.viewmodels.RankingViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class RankingFragment : BaseFragment() {

    private val viewModel: RankingViewModel by viewModel()

    private var rootView: View? = null

    private lateinit var binding: RankingBinding

    companion object {
        fun newInstance(rankingUI: RankingUi): RankingFragment {
            val fragment = RankingFragment()
            val bundle = Bundle()
            // This key must match the one read back in onViewCreated.
            bundle.putParcelable("ranking", rankingUI)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RankingBinding.inflate(inflater, container, false)
        // Lets LiveData used in the layout's binding expressions follow the view's lifecycle
        // rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        rootView = binding.root
        binding.viewModel = viewModel
        setupRecyclerView()
        return rootView!!
    }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rankingUI: RankingUi? =
            arguments?.getParcelable("ranking")
        // With no argument, nothing is loaded. This runs on each view creation, so loadData is
        // called again whenever the view is recreated.
        rankingUI?.let { viewModel.loadData(it) }
    }

    override fun onDestroyView() {
        binding.unbind()
        super.onDestroyView()
    }

}
