/*
 * Shows score details for either the global or the non-global scope, chosen by a boolean passed in
 * the launching intent. newIntent stores that flag in the extras. onCreate binds the layout,
 * starts collecting view states, wires the close button and then calls loadData with the flag.
 * renderState switches between the loading view and the header for each state, and the binding is
 * released in onDestroy.
 */
package velvitro.reader_kotlin.ui.gamification.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.binding.ActivityScoreDetailBinding
import app.ui.base.activity.BaseActivity
import kotlinx.coroutines.flow.collect
import velvitro.reader.utils.recycler.SingleColumnLayoutManager
import velvitro.reader_kotlin.ui.gamification.viewmodels.ScoreDetailsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ScoreDetailsActivity : BaseActivity() {

    companion object {
        fun newIntent(context: Context, isGlobal: Boolean): Intent {
            val bundle = Bundle().apply {
                putBoolean(IS_GLOBAL, isGlobal)
            }
            val intent = Intent(context, ScoreDetailsActivity::class.java)
            intent.putExtras(bundle)
            // With this flag, an instance already in the task is brought to the front instead of a
            // new one being started.
            intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            return intent
        }

        /**
         * Key shared by newIntent and onCreate, and both must use it for the flag to arrive.
         */
        private const val IS_GLOBAL = "SCORE_DETAILS_IS_GLOBAL"
    }

    private lateinit var binding: ActivityScoreDetailBinding
    private val viewModel: ScoreDetailsViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScoreDetailBinding.inflate(layoutInflater).also { binding ->
            binding.viewModel = viewModel
            binding.lifecycleOwner = this
        }
        setContentView(binding.root)

        lifecycleScope.launchWhenStarted {
            viewModel.viewState.collect(::renderState)
        }

        hideActionBarIfVisible()
        setupRecyclerView()
        bindClickListeners()
        // A missing extras bundle or a missing key gives false, so an intent built without
        // newIntent loads the non-global details.
        viewModel.loadData(intent.extras?.getBoolean(IS_GLOBAL) ?: false)
    }

    override fun onDestroy() {
        binding.unbind()
        super.onDestroy()
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            layoutManager = SingleColumnLayoutManager(this@ScoreDetailsActivity)
        }
    }

    private fun bindClickListeners() = with(binding) {
        closeButton.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Error hides both the header and the loading view, while Empty still shows the header.
     */
    fun renderState(viewState: ScoreDetailsViewModel.ViewState) {
        when (viewState) {
            ScoreDetailsViewModel.ViewState.Loading -> {
                binding.headerLayout.visibility = View.GONE
                binding.loadingView.visibility = View.VISIBLE
            }
            ScoreDetailsViewModel.ViewState.Empty -> {
                binding.loadingView.visibility = View.GONE
                binding.headerLayout.visibility = View.VISIBLE
            }
            is ScoreDetailsViewModel.ViewState.Error -> {
                binding.loadingView.visibility = View.GONE
                binding.headerLayout.visibility = View.GONE
            }
        }
    }
}
