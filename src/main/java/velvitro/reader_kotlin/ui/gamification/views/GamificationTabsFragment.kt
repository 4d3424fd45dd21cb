/*
 * Builds a gamification screen of up to two swipeable tabs from the app config. onCreate turns the
 * config into three flags and a toolbar title, onCreateView inflates the layout once and keeps it
 * in rootView, and onViewCreated wires the ViewPager2 to the TabLayout. The Android lifecycle
 * order (onCreate, onCreateView, onViewCreated) ensures the flags and binding exist before
 * setupTabs runs. The title list and TabsAdapter derive their pages from the same flags, so tab
 * labels and page fragments line up by position.
 */
package velvitro.reader_kotlin.ui.gamification.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import app.main.databinding.GamificationTabsBinding
import app.core.ui.base.fragment.BaseTabsFragment
import es.velvitro.librarium.R
import velvitro.reader.utils.ColorUtils

/**
 * Tabs depend on three config flags read once in onCreate: ranking (or score) first, then badges,
 * with up to two pages.
 */
class GamificationTabsFragment : BaseTabsFragment() {

    private var showRanking = false
    /**
     * Set only when points are enabled and rankings are not, so this flag and showRanking are
     * never both true.
     */
    private var scoreSectionShown = false
    private var showBadges = false

    /**
     * Not cleared in onDestroyView, so a returning view reuses the same inflated root and binding.
     */
    private var rootView: View? = null

    private lateinit var tabsAdapter: TabsAdapter
    private lateinit var binding: GamificationTabsBinding

    companion object {
        fun newInstance(): GamificationTabsFragment {
            return GamificationTabsFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTabs()
    }

    private fun setupTabs() {
        // Titles are added in the order TabsAdapter assigns pages. For example, ranking and badges
        // on gives [rankings, badges] for positions 0 and 1, while points on with ranking and
        // badges off gives just [score].
        val tabsTitle = mutableListOf<Int>()
        if (showRanking || scoreSectionShown) {
            if (scoreSectionShown) {
                tabsTitle.add(R.string.GAMIFICATION_SCORE_SECTION_TITLE)
            } else {
                tabsTitle.add(R.string.GAMIFICATION_RANKINGS_SECTION_TITLE)
            }
        }
        if (showBadges) {
            tabsTitle.add(R.string.GAMIFICATION_BADGES_SECTION_TITLE)
        }
        tabsAdapter = TabsAdapter(this)
        binding.viewPager.adapter = tabsAdapter
        // The mediator asks for one title per adapter position, and getItemCount always equals
        // this list's size, so tabsTitle[position] stays in range.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = getString(tabsTitle[position])
        }.attach()
    }

    /**
     * Relies on onCreateView having set rootView first; if called earlier, the !! throws.
     */
    override fun getContentView(): View {
        return rootView!!
    }

    /**
     * Page count and page kind follow showRanking or scoreSectionShown, and showBadges; position 1
     * exists only when the first page and badges are both on.
     */
    inner class TabsAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        /**
         * Each call returns a new fragment instance, and position 0 is ResumeRankingFragment in
         * both ranking and score modes.
         */
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                // With ranking and score off, the only page is badges, so position 0 shows BadgesFragment.
                0 -> if (showRanking || scoreSectionShown) {
                    ResumeRankingFragment.newInstance()
                } else {
                    BadgesFragment.newInstance()
                }

                1 -> BadgesFragment.newInstance()
                else -> throw IllegalArgumentException("Invalid position")
            }
        }

        override fun getItemCount(): Int {
            // With the first page and badges both off there is no page (and no title).
            return if ((showRanking || scoreSectionShown) && showBadges) 2 else if (showRanking || scoreSectionShown || showBadges) 1 else 0
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getConfigProvider().getConfig().let {
            showRanking = it?.gmfConfig?.showRanking ?: false
            // Points only get their own section when rankings are off
            scoreSectionShown = (it?.gmfConfig?.showPoints ?: false) && !showRanking
            showBadges = it?.gmfConfig?.showBadges ?: false

            // With badges on, the general section title is used; otherwise the rankings title is
            // used, even when the only tab is the score section.
            val title = if (showBadges) {
                ColorUtils.getLocalizedString(
                    "",
                    R.string.GAMIFICATION_SECTION_TITLE,
                    requireContext(),
                    true
                )
            } else {
                ColorUtils.getLocalizedString(
                    "",
                    R.string.GAMIFICATION_RANKINGS_SECTION_TITLE,
                    requireContext(),
                    true
                )
            }
            setToolbarTitle(
                title
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflation happens only on the first view creation, and the layout is not attached to
        // container here.
        if (rootView == null) {
            binding = GamificationTabsBinding.inflate(inflater, container, false)
            rootView = binding.root
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        binding.unbind()
        super.onDestroyView()
    }
}
