/*
 * Builds the "more" menu screen, a list of navigation entries plus a user name, user logo, app
 * logo and notification badge. onCreateView inflates the binding, asks the view model for its
 * data, then attaches click listeners and LiveData observers, so later view-model updates rewrite
 * entry titles and visibility. Every click goes through onClick into a single dispatcher that
 * shows a no-connection error, opens a MenuNavigator, or forwards to the MainHost activity. Show
 * and hide events are reported to that host and refresh the unread count and user logo.
 */
package app.ui.more

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.MoreBinding
import app.ui.base.activity.BaseFragment
import es.velvitro.librarium.R
import velvitro.reader.domain.ItemsVisibility
import velvitro.reader.domain.config.Configuration
import velvitro.reader.domain.config.LibraryType
import velvitro.reader.main.view.MainHost
import velvitro.reader.main.view.navigation.MenuNavigator
import velvitro.reader.utils.ColorUtils
import velvitro.reader.utils.glide.GlideHelper
import velvitro.reader_kotlin.ui.more.viewmodels.MoreViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class MoreFragment : BaseFragment(), View.OnClickListener {
    private val viewModel: MoreViewModel by viewModel()
    /**
     * Assigned in onCreateView, so any member that touches it, including onViewCreated, must run
     * after that.
     */
    private lateinit var binding: MoreBinding
    /**
     * Holds the inflated root for getContentView, whose non-null assertion throws if it is called
     * before onCreateView sets this.
     */
    private var rootView: View? = null
    private var title: String = ""
    /**
     * Set in onAttach and read with safe calls, so host callbacks are skipped while it is still
     * null.
     */
    private var host: MainHost? = null

    companion object {
        @JvmStatic
        fun newInstance(): MoreFragment {
            return MoreFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Uses the binding before calling super, which works because onCreateView has already
        // assigned it.
        binding.circleUserLogo.bringToFront()
        super.onViewCreated(view, savedInstanceState)
    }

    fun clearUserLogo() {
        binding.circleUserLogo.clear()
    }

    fun refreshConfiguration() {
        // Reloads the configuration, which fires the configuration observer again and can change
        // entry titles and the book club text.
        viewModel.loadConfiguration()
    }

    override fun getContentView(): View {
        return this.rootView!!
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the hosting activity does not implement MainHost.
        host = context as MainHost
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = MoreBinding.inflate(inflater, container, false)
        rootView = binding.root
        // Keeps the resolved settings title in the field and passes it to the toolbar.
        title = getString(R.string.SETTINGS)
        setToolbarTitle(this.title)
        // The three loads run before the observers are registered; their results still reach the
        // observers, because a LiveData observer receives the current value once it becomes
        // active.
        viewModel.loadView()
        viewModel.loadConfiguration()
        viewModel.getClientLibrary()
        setClickListeners()
        observeViewModel()
        // rootView is assigned above, so the base class can read it through getContentView.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onClick(v: View?) {
        // A null view passes a null id, which matches none of the three branches below, so nothing
        // happens.
        onNavigationItemClicked(v?.id)
    }

    private fun onNavigationItemClicked(itemId: Int?) {
        // Branch order matters: offline taps on online-only entries stop here. Entries left out of
        // this list, such as settings, nav_lists, nav_bookclub, nav_reminder, nav_introduction and
        // nav_recommended, still navigate when offline. For example, an offline tap on nav_help
        // shows the error, while an offline tap on settings opens it.
        if (!viewModel.isConnectionAvailable()
            && (itemId == R.id.nav_hold || itemId == R.id.nav_statistics ||
                    itemId == R.id.nav_info || itemId == R.id.nav_history ||
                    itemId == R.id.nav_visualization || itemId == R.id.nav_challenges ||
                    itemId == R.id.nav_gamification || itemId == R.id.nav_on_boarding ||
                    itemId == R.id.nav_support || itemId == R.id.nav_purchase_suggestion ||
                    itemId == R.id.circle_user_logo || itemId == R.id.user_name ||
                    itemId == R.id.nav_recommend || itemId == R.id.nav_help ||
                    itemId == R.id.account || itemId == R.id.nav_notification)
        ) {
            showError(R.string.ERROR_NO_INTERNET_CONNECTION)
        } else if (itemId != null &&
            (itemId == R.id.nav_hold || itemId == R.id.nav_purchase_suggestion ||
                    itemId == R.id.nav_history || itemId == R.id.nav_lists ||
                    itemId == R.id.nav_visualization || itemId == R.id.nav_recommended ||
                    itemId == R.id.nav_statistics ||
                    itemId == R.id.nav_bookclub || itemId == R.id.nav_introduction ||
                    itemId == R.id.nav_on_boarding || itemId == R.id.nav_reminder ||
                    itemId == R.id.nav_recommend || itemId == R.id.nav_notification ||
                    itemId == R.id.nav_challenges || itemId == R.id.nav_gamification ||
                    itemId == R.id.settings ||
                    itemId == R.id.account || itemId == R.id.nav_help ||
                    itemId == R.id.nav_support || itemId == R.id.nav_info)
        ) {
            navigateTo(itemId)
        } else if (
            itemId == R.id.user_name ||
            itemId == R.id.circle_user_logo
        ) {
            // The user name and logo only get here when a connection is available, because offline
            // they match the first branch.
            host?.onUserSelected()
        }
    }

    private fun navigateTo(itemId: Int) {
        // The navigator receives the clicked view id and decides the destination from it.
        MenuNavigator(getActivity(), itemId).navigate()
    }

    private fun observeViewModel() {
        viewModel.unRead.observe(
            getViewLifecycleOwner()
        ) { count: Int? ->
            if (count != 0) {
                binding.notificationBadge.visibility = View.VISIBLE
                binding.notificationBadge.text = count.toString()
            } else {
                binding.notificationBadge.visibility = View.GONE
            }
        }
        viewModel.configuration.observe(
            getViewLifecycleOwner()
        ) { configuration ->
            updateTitle(configuration)
            if (configuration != null) {
                val customerType = configuration.customerType.value
                // Compares the raw customer type value with the CORPORATE enum's string form; any
                // other value is parsed with fromValue, and only learning libraries get the two
                // learning titles.
                if (customerType == LibraryType.CORPORATE.toString()) {
                    setSectionTitles()
                } else {
                    val library = LibraryType.fromValue(configuration.customerType.value.toString())
                    if (library.isLearning()) {
                        binding.navOnBoarding.text = getString(R.string.LEARNING_PROFILE_TITLE)
                        binding.navReminder.text = getString(R.string.LEARNING_REMINDERS_TITLE)
                    }
                }
            }
        }
        viewModel.logo.observe(
            getViewLifecycleOwner()
        ) { logoUrl ->
            GlideHelper.getInstance().loadImage(logoUrl, binding.appLogo, R.drawable.ic_app_logo)
            // The accessibility label joins the branding name and the logo string with a single
            // space.
            binding.appLogo.contentDescription =
                (getString(R.string.app_name_branding)
                        + " "
                        + getString(R.string.STRING_IMAGE_LOGO))
        }
        viewModel.itemsShow.observe(
            getViewLifecycleOwner()
        ) {
            // Reapplied on every emission, so the menu follows each new visibility set from the
            // view model.
            applyItemVisibility(it)
        }
    }

    private fun applyItemVisibility(items: ItemsVisibility) {
        // Each visibility value comes from ItemsVisibility and is applied as given, except
        // navRecommended, which is forced to GONE further down.
        binding.navHistory.visibility = items.historyVisibility
        binding.navVisualization.visibility = items.visualizationVisibility
        binding.navBookclub.visibility = items.bookclubVisibility
        binding.navStatistics.visibility = items.statisticsVisibility
        binding.navHelp.visibility = items.helpVisibility
        binding.settings.visibility = items.settingsVisibility
        binding.navPurchaseSuggestion.visibility = items.purchaseSuggestionVisibility
        binding.navIntroduction.visibility = items.introductionVisibility
        binding.navHold.visibility = items.holdVisibility
        binding.navOnBoarding.visibility = items.onBoardingVisibility
        binding.navChallenges.visibility = items.challengesVisibility

        // The gamification title depends on whether the server config enables badges
        val config = getSession().config
        // A missing configuration or gamification config counts as badges off, which selects the
        // rankings title.
        val showBadges = config?.gmfConfig?.showBadges == true
        val titleKey = if (showBadges) {
            R.string.GAMIFICATION_SECTION_TITLE
        } else {
            R.string.GAMIFICATION_RANKINGS_SECTION_TITLE
        }
        binding.navGamification.text = ColorUtils.getLocalizedString("", titleKey, requireContext(), true)
        binding.navGamification.visibility = items.gamificationVisibility

        binding.navSupport.visibility = items.supportVisibility
        // Hidden regardless of the visibility set, although a click listener is still attached to
        // it.
        binding.navRecommended.visibility = View.GONE
        binding.navRecommend.visibility = items.recommendVisibility
    }

    private fun setSectionTitles() {
        // Corporate libraries get four learning-oriented titles; non-corporate learning libraries
        // get only the last two, from the configuration observer.
        binding.navPurchaseSuggestion.text = getString(R.string.CONTENT_SUGGESTIONS_TITLE)
        binding.navHistory.text = getString(R.string.LEARNING_PASSPORT_TITLE)
        binding.navOnBoarding.text = getString(R.string.LEARNING_PROFILE_TITLE)
        binding.navReminder.text = getString(R.string.LEARNING_REMINDERS_TITLE)
    }

    private fun updateTitle(configuration: Configuration?) {
        // A null configuration or an empty bookClubName leaves the entry's text, user name and
        // logo untouched.
        if (configuration != null && configuration.bookClubName.isNotEmpty()) {
            showTitle(configuration.bookClubName)
        }
    }

    private fun showTitle(name: String) {
        // The name's text is used as given when it is not empty.
        binding.navBookclub.text = if (name.isEmpty()) getString(R.string.REUSABLE_KEY_LEARNING_EXPERIENCES) else name
        // Each title change also syncs the user name and redraws the user logo.
        syncUserName()
        refreshUserLogo()
    }

    private fun refreshUserLogo() {
        binding.circleUserLogo.refresh()
    }

    private fun syncUserName() {
        // Only rewrites the field when the text differs ignoring case, so "reader" and "READER"
        // count as equal and no update happens.
        if (binding.userName.text != null && !binding.userName.text.toString().equals(getSession().userName, ignoreCase = true)) {
            binding.userName.setText(getSession().userName)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // On becoming visible the host is told first, then the unread count is fetched again and
        // the logo is refreshed; on hiding only the host is told.
        if (!hidden) {
            host?.onMoreShown()
            viewModel.getCountUnreadNotifications()
            refreshUserLogo()
        } else {
            host?.onMoreHidden()
        }
    }

    private fun setClickListeners() {
        // Every entry shares this fragment as its listener, so onClick tells the entries apart
        // only by view id.
        binding.circleUserLogo.setOnClickListener(this)
        binding.userName.setOnClickListener(this)
        binding.navHistory.setOnClickListener(this)
        binding.navVisualization.setOnClickListener(this)
        binding.navBookclub.setOnClickListener(this)
        binding.navStatistics.setOnClickListener(this)
        binding.navHelp.setOnClickListener(this)
        binding.settings.setOnClickListener(this)
        binding.navPurchaseSuggestion.setOnClickListener(this)
        binding.navRecommended.setOnClickListener(this)
        binding.navIntroduction.setOnClickListener(this)
        binding.navHold.setOnClickListener(this)
        binding.navOnBoarding.setOnClickListener(this)
        binding.navChallenges.setOnClickListener(this)
        binding.navGamification.setOnClickListener(this)
        binding.navSupport.setOnClickListener(this)
        binding.navReminder.setOnClickListener(this)
        binding.navLists.setOnClickListener(this)
        binding.account.setOnClickListener(this)
        binding.navInfo.setOnClickListener(this)
        binding.navRecommend.setOnClickListener(this)
    }

}
