/*
 * Shows the user's followed lists and followed authors: a vertical list of followed resources and
 * a horizontal strip of authors, each with its own empty state. Navigation requests come from the
 * view model as OneShot events and are routed to callbacks that the host sets through the setters.
 * An event is dropped if its callback is null. The view model's view state is collected once the
 * view exists and drives the spinner, the empty layout and error messages. Data reloads when the
 * view is created, when the fragment becomes visible again, or when the host calls refresh.
 */
package velvitro.reader_kotlin.ui.lists.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.main.databinding.FragmentFollowedUserListsBinding
import app.shared.common.domain.model.CallToAction
import app.ui.binding.OneShot
import app.ui.base.activity.BaseFragment
import es.velvitro.librarium.R
import velvitro.reader.domain.follow.FollowedAuthor
import velvitro.reader.utils.tracking.AnalyticsTracker
import velvitro.reader_kotlin.ui.lists.viewmodels.FollowedUserListsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class FollowedUserListsFragment : BaseFragment() {

    private val viewModel: FollowedUserListsViewModel by viewModel()

    private lateinit var rootView: View
    private lateinit var binding: FragmentFollowedUserListsBinding
    /**
     * Each host callback starts out null and stays that way until the matching setter is called.
     * The four navigation handlers invoke callbacks only when they are non-null. addAuthorListener
     * is stored and never read by the code here.
     */
    private var detailListener: ((Int) -> Unit)? = null
    private var resourceListener: ((String) -> Unit)? = null
    private var callToActionItemsListener: ((CallToAction) -> Unit)? = null
    private var authorListener: ((String) -> Unit)? = null
    private var addAuthorListener: (() -> Unit)? = null



    fun setCallToActionItemsListener(callToActionItemsListener: ((CallToAction) -> Unit)?) {
        this.callToActionItemsListener = callToActionItemsListener
    }

    fun setDetailListener(detailListener: ((Int) -> Unit)?) {
        this.detailListener = detailListener
    }

    fun setAddAuthorListener(addAuthorListener: (() -> Unit)?) {
        this.addAuthorListener = addAuthorListener
    }

    fun getResourceListener(): ((String) -> Unit)? = resourceListener

    fun getAuthorListener(): ((String) -> Unit)? = authorListener

    fun getCallToActionItemsListener(): ((CallToAction) -> Unit)? = callToActionItemsListener

    fun getDetailListener(): ((Int) -> Unit)? = detailListener

    /**
     * The state collector starts before the first load so the states that load emits reach the UI.
     * Navigation observers are also registered before reloadLists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        lifecycleScope.launchWhenStarted {
            viewModel.viewState.collect { postUiState(it) }
        }
        setupRecyclerViews()
        observeNavigation()
        reloadLists()
    }

    private fun setupRecyclerViews() {
        // followedAuthorsRecyclerView turns off nested scrolling, while
        // followedResourcesRecyclerView keeps the default behaviour.
        binding.followedResourcesRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.followedAuthorsRecyclerView.apply {
            isNestedScrollingEnabled = false
            layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        }

        binding.emptyAuthorsStateLayout.emptyTitleTextView.text =
            getString(R.string.LISTS_EMPTY_AUTHORS_LIST)

        binding.emptyAuthorsStateLayout.callToActionButton.apply {
            text = getString(R.string.LISTS_BUTTON_ADD_AUTHOR)
            setOnClickListener {
                // The empty-authors button goes through the view model instead of calling a host
                // callback directly, so any navigation it triggers arrives as an event.
                viewModel.sendRequestSearch()
            }
        }
    }

    fun setAuthorListener(authorListener: ((String) -> Unit)?) {
        this.authorListener = authorListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            FragmentFollowedUserListsBinding.inflate(inflater, container, false).apply {
                // The view's lifecycle owner is used instead of the fragment's, so layout bindings
                // stop when the view is destroyed even if the fragment instance survives.
                lifecycleOwner = viewLifecycleOwner
                viewModel = this@FollowedUserListsFragment.viewModel
            }
        rootView = binding.root
        binding.emptyLayout.emptyMessageTextView.text =
            getString(R.string.LISTS_EMPTY_FOLLOWING_LISTS)
        return rootView
    }

    /**
     * When the fragment is shown again with show/hide, it gets a fresh load because onViewCreated
     * does not run a second time.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) reloadLists()
    }

    fun reloadLists() {
        viewModel.loadData()
    }

    fun refresh() {
        reloadLists()
    }

    fun setResourceListener(listener: (String) -> Unit) {
        this.resourceListener = listener
    }

    fun unfollowAuthor(followedAuthor: FollowedAuthor) {
        viewModel.deleteAuthorFromList(followedAuthor)
        AnalyticsTracker.getInstance().trackEvent("EVENT_AUTHORS_LIST_REMOVE")
        // The toast is shown only while the fragment is attached to an activity, because
        // requireContext would throw otherwise. The removal request and the analytics event are
        // sent either way.
        activity?.let {
            Toast.makeText(requireContext(), R.string.LISTS_TOAST_UNFOLLOW_AUTHORS, Toast.LENGTH_SHORT).show()
        }
    }

    fun followAuthor(followedAuthor: FollowedAuthor) {
        viewModel.insertAuthorIntoList(followedAuthor)
    }

    fun unfollowAllAuthors() {
        viewModel.deleteAllAuthorsFromList()
    }

    private fun observeNavigation() {
        viewModel.navigateToDetail.observe(viewLifecycleOwner) {
            onDetailNavigateTo(it)
        }
        viewModel.navigateToResource.observe(viewLifecycleOwner) {
            onResourceNavigateTo(it)
        }
        viewModel.navigateToSearch.observe(viewLifecycleOwner) {
            onSearchNavigateTo(it)
        }
        viewModel.navigateToAuthor.observe(viewLifecycleOwner) {
            onAuthorNavigateTo(it)
        }
    }

    /**
     * Each navigation handler consumes its OneShot, so a value that was already delivered, for
     * example after the view is recreated, is not sent to the host twice.
     */
    private fun onDetailNavigateTo(listId: OneShot<Int>) {
        listId.consume()?.let {
            detailListener?.invoke(it)
        }
    }

    private fun onResourceNavigateTo(resourceId: OneShot<String>) {
        resourceId.consume()?.let {
            resourceListener?.invoke(it)
        }
    }

    private fun onSearchNavigateTo(callToAction: OneShot<CallToAction>) {
        callToAction.consume()?.let {
            AnalyticsTracker.getInstance().trackEvent("EVENT_CALL_TO_ACTION_ITEMS")
            callToActionItemsListener?.invoke(it)
        }
    }

    private fun onAuthorNavigateTo(authorName: OneShot<String>) {
        authorName.consume()?.let {
            AnalyticsTracker.getInstance().trackEvent("EVENT_CALL_TO_ACTION_AUTHORS")
            // The author name is wrapped in double quotes before it is passed on, so a name like
            // Some Author becomes "Some Author".
            authorListener?.invoke("\"$it\"")
        }
    }

    private fun postUiState(uiState: FollowedUserListsViewModel.UiState) {
        // Rendering goes through runOnUiThread so that view writes happen on the UI thread.
        runOnUiThread { renderUiState(uiState) }
    }

    private fun renderUiState(uiState: FollowedUserListsViewModel.UiState) {
        when {
            uiState is FollowedUserListsViewModel.UiState.Content -> {
                binding.loadingSpinner.visibility = View.GONE
                // Content always hides the spinner and shows the empty layout only when the view
                // model marks the content as empty.
                if (uiState.showEmptyState) {
                    binding.emptyLayout.root.visibility = View.VISIBLE
                } else {
                    binding.emptyLayout.root.visibility = View.GONE
                }
            }
            uiState == FollowedUserListsViewModel.UiState.Error -> {
                binding.loadingSpinner.visibility = View.GONE
                // On error, the spinner is hidden and a rounded generic error is shown, and the
                // empty layout keeps its last visibility.
                showRoundedError(R.string.REUSABLE_KEY_GENERIC_ERROR)
            }
            uiState == FollowedUserListsViewModel.UiState.Loading -> {
                binding.loadingSpinner.visibility = View.VISIBLE
            }
            uiState == FollowedUserListsViewModel.UiState.Idle -> {
                binding.loadingSpinner.visibility = View.GONE
            }
        }
    }

    companion object {
        /**
         * No arguments are stored in the fragment, so all setup comes from the view model and the
         * host's callback setters.
         */
        fun newInstance(): FollowedUserListsFragment {
            return FollowedUserListsFragment()
        }
    }
}
