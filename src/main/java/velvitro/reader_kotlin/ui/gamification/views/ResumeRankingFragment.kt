/*
 * Shows a summary of the monthly and global rankings and routes taps on them to other screens. The
 * view model is bound into the inflated layout, and its view state is collected to show or hide
 * the loading indicator. Data is requested when the view is created and again each time the
 * fragment is shown after being hidden. Each of the six click callbacks on the two ranking views
 * logs an analytics event and then starts an activity. The binding is assigned in onCreateView, so
 * it is set before onViewCreated wires the listeners.
 */
package velvitro.reader_kotlin.ui.gamification.views

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.binding.ResumeRankingBinding
import app.gamification.model.RankingUi
import app.ui.base.activity.BaseFragment
import kotlinx.coroutines.flow.collect
import velvitro.reader.utils.tracking.AnalyticsTracker
import velvitro.reader_kotlin.ui.gamification.viewmodels.ResumeRankingViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ResumeRankingFragment : BaseFragment() {

    private val viewModel: ResumeRankingViewModel by viewModel()
    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ResumeRankingBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing false for attachToParent leaves attaching the root to the fragment manager.
        // Setting the view lifecycle owner lets LiveData expressions in the layout update while
        // the view exists.
        binding = ResumeRankingBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            // The qualifier is needed because inside apply a bare viewModel refers to the
            // binding's own property.
            viewModel = this@ResumeRankingFragment.viewModel
        }

        // Collection runs on the view's lifecycle, so it ends with the view and a recreated view
        // starts its own; render touches binding, which is reassigned here on each onCreateView.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.viewState.collect { render(it) }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs on every view creation, so returning from the back stack loads the data again.
        viewModel.loadResumeRanking()
        bindClickListeners()
    }

    /**
     * This is called only when a transaction hides or shows the fragment, not when it is first
     * added. It therefore refreshes only on re-show, and onViewCreated covers the first load.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            viewModel.loadResumeRanking()
        }
    }

    private fun bindClickListeners() {
        binding.monthRanking.setOnClickMoreInformation { onMonthRankInfoClick(it) }
        binding.globalRanking.setOnClickMoreInformation { onGlobalRankInfoClick(it) }
        binding.monthRanking.setOnClickDetail { onMonthTopTenClick(it) }
        binding.globalRanking.setOnClickDetail { onGlobalTopTenClick(it) }

        binding.monthRanking.setOnClickScoreDetails{ onMonthPointsClick(it) }
        binding.globalRanking.setOnClickScoreDetails { onGlobalPointsClick(it) }
    }

    companion object {
        fun newInstance() = ResumeRankingFragment()
    }

    private fun onMonthRankInfoClick(view: View) {
        AnalyticsTracker.getInstance().trackEvent("EVENT_MONTH_RANK_INFO")
        openPointsInfo()
    }

    private fun onGlobalRankInfoClick(view: View) {
        AnalyticsTracker.getInstance().trackEvent("EVENT_GLOBAL_RANK_INFO")
        openPointsInfo()
    }

    private fun onMonthTopTenClick(view: View) {
        AnalyticsTracker.getInstance().trackEvent("EVENT_ACCESS_MONTHLY_TOP_TEN_BY_PLATFORM")
        // The month ranking values are read from the view model at tap time. openRankings receives
        // its default of false for the global flag.
        openRankings(viewModel.monthRankingCenter, viewModel.monthRankingPlatform)
    }

    private fun onGlobalTopTenClick(view: View) {
        AnalyticsTracker.getInstance().trackEvent("EVENT_ACCESS_GLOBAL_TOP_TEN_BY_PLATFORM")
        // This is the only caller that passes true, marking the ranking as global.
        openRankings(viewModel.globalRankingCenter, viewModel.globalRankingPlatform, true)
    }

    private fun onMonthPointsClick(view: View) {
        AnalyticsTracker.getInstance().trackEvent("EVENT_ACCESS_MONTHLY_POINTS")
        openScoreDetails(false)
    }

    private fun onGlobalPointsClick(view: View) {
        AnalyticsTracker.getInstance().trackEvent("EVENT_ACCESS_GLOBAL_POINTS")
        openScoreDetails(true)
    }

    private fun openPointsInfo() {
        startActivity(Intent(requireContext(), PointsMoreInformationActivity::class.java))
    }

    /**
     * With FLAG_ACTIVITY_REORDER_TO_FRONT, an existing RankingsActivity in the task is brought
     * forward instead of being created again. It then receives these extras through onNewIntent.
     */
    private fun openRankings(rankingCenter: RankingUi, rankingPlatform: RankingUi, rankingTypeGlobal: Boolean = false) {
        val intent = Intent(requireContext(), RankingsActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        intent.putExtra("ranking_center", rankingCenter)
        intent.putExtra("ranking_platform", rankingPlatform)
        intent.putExtra("ranking_type_global", rankingTypeGlobal)
        startActivity(intent)
    }

    private fun openScoreDetails(global: Boolean) {
        // The flag selects global details when true and monthly details when false.
        startActivity(ScoreDetailsActivity.newIntent(requireContext(), global))
    }

    private fun render(viewState: ResumeRankingViewModel.ViewState) {
        // Only Loading makes the loading indicator visible; Hidden, Idle and Shown all hide it.
        when (viewState) {
            ResumeRankingViewModel.ViewState.Hidden -> binding.loading.visibility = View.GONE
            ResumeRankingViewModel.ViewState.Loading -> binding.loading.visibility = View.VISIBLE
            ResumeRankingViewModel.ViewState.Idle -> binding.loading.visibility = View.GONE
            ResumeRankingViewModel.ViewState.Shown -> binding.loading.visibility = View.GONE
        }
    }
}
