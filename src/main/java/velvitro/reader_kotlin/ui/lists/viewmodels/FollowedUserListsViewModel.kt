/*
 * Loads the local user's followed lists and followed authors, puts them into two adapters, and
 * publishes the screen state through a StateFlow. Navigation goes out as OneShot-wrapped LiveData
 * events. Row taps on lists reach openList or followList. Author taps emit the author's name. init
 * calls initScope first, so it runs before any public method can launch a coroutine. Failures in
 * loading, following or opening all set the single state to Error. The authors' empty view is kept
 * in step with the authors adapter by setAuthors.
 */
package velvitro.reader_kotlin.ui.lists.viewmodels

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.usecase.lists.FollowedListsUseCase
import app.shared.common.domain.model.CallToAction
import app.ui.binding.OneShot
import app.usecase.GetLocalUserId
import app.usecase.items.GetItemDetail
import app.usecase.loans.GetFollowedAuthors
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import velvitro.reader.domain.follow.FollowedAuthor
import velvitro.reader.domain.userlist.UserList
import velvitro.reader_kotlin.ui.commons.viewmodel.ScopedViewModel
import velvitro.reader_kotlin.ui.lists.adapters.FollowedAuthorsAdapter
import velvitro.reader_kotlin.ui.lists.adapters.FollowedListsAdapter

/**
 * The lists the user follows and the authors the user follows, from the server. A list can be
 * followed again or left from its row and opened; an author opens a search by name.
 */
class FollowedUserListsViewModel(
    uiDispatcher: CoroutineDispatcher,
    private val getLocalUserId: GetLocalUserId,
    private val followedListsUseCase: FollowedListsUseCase,
    private val getItemDetail: GetItemDetail,
    private val getFollowedAuthors: GetFollowedAuthors
) : ScopedViewModel(uiDispatcher) {

    /**
     * Stays Idle until loadData moves it to Loading. Content's flag reflects only the lists, so an
     * empty authors list alone never turns on the lists' empty state.
     */
    private val _viewState = MutableStateFlow<UiState>(UiState.Idle)
    val viewState: StateFlow<UiState> = _viewState

    /**
     * The first lambda opens the tapped list. The second inverts the row's flag: a row with
     * followed=true calls followList(id, false), which leaves the list, and followed=false calls
     * it with true.
     */
    val listsAdapter = FollowedListsAdapter({ openList(it.id) }, { followList(it.id, !it.followed) })
    /**
     * Sends the author's name rather than an id, so the receiver works by name.
     */
    val authorsAdapter = FollowedAuthorsAdapter { _navigateToAuthor.value = OneShot(it.author.name) }

    /**
     * Starts GONE before any data arrives. setAuthors is the only writer.
     */
    private val _authorsEmptyVisibility = MutableLiveData(View.GONE)
    val authorsEmptyVisibility: LiveData<Int> = _authorsEmptyVisibility

    private val _navigateToDetail = MutableLiveData<OneShot<Int>>()
    /**
     * Carries the id of the detail that came back, not the listId that openList was given.
     */
    val navigateToDetail: LiveData<OneShot<Int>> = _navigateToDetail
    val navigateToResource: LiveData<OneShot<String>> = MutableLiveData()
    private val _navigateToSearch = MutableLiveData<OneShot<CallToAction>>()
    val navigateToSearch: LiveData<OneShot<CallToAction>> = _navigateToSearch
    private val _navigateToAuthor = MutableLiveData<OneShot<String>>()
    val navigateToAuthor: LiveData<OneShot<String>> = _navigateToAuthor

    init {
        initScope()
    }

    /**
     * The steps run in sequence: fetch lists, fetch and show authors, show lists, then Content. If
     * the authors fetch throws, the fetched lists are never shown and the state becomes Error.
     * Each flow gives only its first emission.
     */
    fun loadData() {
        launch {
            _viewState.value = UiState.Loading
            try {
                // Called with 0 and PAGE_SIZE (50). loadData never asks for anything beyond that
                // single call.
                val lists = followedListsUseCase.execute(0, PAGE_SIZE).first()
                setAuthors(getFollowedAuthors.execute(getLocalUserId()).first())
                listsAdapter.items = lists
                _viewState.value = UiState.Content(lists.isEmpty())
            } catch (e: Exception) {
                _viewState.value = UiState.Error
            }
        }
    }

    /** Follows the list (or leaves it); its row shows the server's answer. */
    fun followList(listId: Int, follow: Boolean) {
        launch {
            // Each emission swaps in the row whose id matches and keeps the order. If no row
            // matches, the items stay the same. A failure marks the whole screen Error, not just
            // the row.
            followedListsUseCase.follow(listId, follow).catch { _viewState.value = UiState.Error }.collect { changed ->
                listsAdapter.items = listsAdapter.items.map { if (it.id == changed.id) changed else it }
            }
        }
    }

    /** Opens the list once the server gives its detail. */
    fun openList(listId: Int) {
        launch {
            // A null detail leads to no navigation. An error leads to the screen-wide Error state.
            getItemDetail.execute(listId).catch { _viewState.value = UiState.Error }.collect { detail ->
                detail?.let { _navigateToDetail.value = OneShot(it.id) }
            }
        }
    }

    fun sendRequestSearch() {
        _navigateToSearch.value = OneShot(CallToAction.SEARCH_AUTHORS)
    }

    fun deleteAuthorFromList(followedAuthor: FollowedAuthor) {
        // Removes every entry with that author id. An author that is not present leaves the list
        // unchanged, but the empty-view visibility is still recomputed.
        setAuthors(authorsAdapter.items.filter { it.author.id != followedAuthor.author.id })
    }

    fun insertAuthorIntoList(followedAuthor: FollowedAuthor) {
        // Appends at the end with no id check. Inserting the same author twice shows two rows, and
        // one delete then removes both.
        setAuthors(authorsAdapter.items + followedAuthor)
    }

    fun deleteAllAuthorsFromList() {
        setAuthors(emptyList())
    }

    /**
     * The only place that keeps the adapter and its empty view together. For example, deleting the
     * last author gives an empty list, so the view turns VISIBLE.
     */
    private fun setAuthors(authors: List<FollowedAuthor>) {
        authorsAdapter.items = authors
        _authorsEmptyVisibility.value = if (authors.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Content is the only state that carries data. The other three are singletons, compared by
     * identity.
     */
    sealed class UiState {
        object Idle : UiState()
        object Loading : UiState()
        object Error : UiState()
        data class Content(val showEmptyState: Boolean) : UiState()
    }

    companion object {
        private const val PAGE_SIZE = 50
    }
}
