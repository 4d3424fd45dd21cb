/*
 * Shows top-ten rankings in a swipeable pager with a platform page and, when the view model allows
 * it, a centre page. onCreate reads the ranking type and two RankingUi lists from intent extras,
 * falling back to empty lists when they are missing. It then sets tab and subtitle visibility and
 * builds the pager. The inner adapter reads rankingPlatform and rankingCenter, so both must be set
 * before setupViewPager runs. Each page change sends an analytics event chosen by page position
 * and ranking type.
 */
package velvitro.reader_kotlin.ui.gamification.views

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.ui.base.activity.BaseActivity
import app.gamification.model.RankingUi
import app.reader.databinding.ActivityRankingsBinding
import es.velvitro.librarium.R
import velvitro.reader.utils.ColorUtils
import velvitro.reader.utils.tracking.AnalyticsTracker
import velvitro.reader_kotlin.ui.gamification.viewmodels.RankingsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class RankingsActivity : BaseActivity() {

    private lateinit var binding: ActivityRankingsBinding
    private lateinit var rankingCenter: RankingUi
    private lateinit var rankingPlatform: RankingUi
    /**
     * When true, the global event names are used and the period subtitle is hidden; when false,
     * the monthly names are used and the subtitle is shown.
     */
    private var globalRanking = false
    private lateinit var pagerAdapter: RankingsPagerAdapter
    private val viewModel by viewModel<RankingsViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRankingsBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        setContentView(binding.root)
        hideActionBarIfVisible()

        // A missing extra falls back to the monthly, non-global mode.
        globalRanking = intent.getBooleanExtra("ranking_type_global", false)
        rankingCenter = intent.getParcelableExtra("ranking_center")
            ?: RankingUi(emptyList())

        rankingPlatform = intent.getParcelableExtra("ranking_platform")
            ?: RankingUi(emptyList())

        // The tab strip needs both a non-empty centre list and a visible centre. The page count
        // depends only on isCenterVisible, so an empty centre list still gives two pages, just
        // without tabs.
        if (rankingCenter.list.isNotEmpty() && viewModel.isCenterVisible()) {
            binding.tabLayout.visibility = View.VISIBLE
        } else {
            binding.tabLayout.visibility = View.GONE
        }

        if (globalRanking) {
            binding.subtitle.visibility = View.GONE
        } else {
            binding.subtitle.visibility = View.VISIBLE
            binding.subtitle.text = ColorUtils.getRankingPeriodText()
        }

        setupViewPager()
        setupBackButton()
    }

    override fun onDestroy() {
        binding.unbind()
        super.onDestroy()
    }

    private fun setupViewPager() {
        // With at most two pages, a limit of 2 keeps every page alive once it has been created.
        binding.viewPager.offscreenPageLimit = 2

        pagerAdapter = RankingsPagerAdapter(supportFragmentManager, this.lifecycle)
        binding.viewPager.adapter = pagerAdapter

        // The mediator makes one tab per adapter item and asks configureTab for each title, so the
        // adapter must be set first.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            configureTab(tab, position)
        }.attach()

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Position 0 is the platform page and any other position is the centre page, as in
                // createFragment. For example, a monthly ranking swiped to position 1 logs
                // EVENT_ACCESS_MONTHLY_TOP_TEN_BY_CENTRE.
                if (position == 0) {
                    if (globalRanking) {
                        AnalyticsTracker.getInstance()
                            .trackEvent(
                                "EVENT_ACCESS_GLOBAL_TOP_TEN_BY_PLATFORM"
                            )
                    } else {
                        AnalyticsTracker.getInstance().trackEvent(
                            "EVENT_ACCESS_MONTHLY_TOP_TEN_BY_PLATFORM"
                        )
                    }
                } else {
                    if (globalRanking) {
                        AnalyticsTracker.getInstance()
                            .trackEvent(
                                "EVENT_ACCESS_GLOBAL_TOP_TEN_BY_CENTRE"
                            )
                    } else {
                        AnalyticsTracker.getInstance().trackEvent(
                            "EVENT_ACCESS_MONTHLY_TOP_TEN_BY_CENTRE"
                        )
                    }
                }
            }
        })
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        // Positions past 1 get an empty title; the adapter never reports more than two items.
        val title: String = when (position) {
            0 -> getString(R.string.GAMIFICATION_RANKING_BY_PLATFORM)
            1 -> getString(R.string.GAMIFICATION_RANKING_BY_CENTRE)
            else -> ""
        }

        tab.setText(title)
    }

    private fun setupBackButton() {
        binding.backButton.setOnClickListener(this::onBackClicked)
    }

    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    /**
     * Builds each page's fragment from the activity's current ranking fields, using the activity's
     * fragment manager and lifecycle.
     */
    inner class RankingsPagerAdapter(fm: FragmentManager, lifecycle: Lifecycle) :
        FragmentStateAdapter(fm, lifecycle) {

        override fun createFragment(position: Int): Fragment {
            return if (position == 0) {
                RankingFragment.newInstance(rankingPlatform)
            } else {
                RankingFragment.newInstance(rankingCenter)
            }
        }

        override fun getItemCount(): Int {
            // Two pages when the centre is visible, otherwise only the platform page at position
            // 0.
            return if (viewModel.isCenterVisible()) 2 else 1
        }
    }
}
