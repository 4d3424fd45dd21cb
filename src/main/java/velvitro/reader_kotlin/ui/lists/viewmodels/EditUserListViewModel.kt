/*
 * Backs the screen that creates or edits a user list. loadData fills the fields and the cover
 * choices, and the screen changes them through the public name, description and isPublic values
 * and the cover picker. onSave or onDelete then sends one request, and its progress and outcome
 * appear in viewState, which changeUiState puts back to Idle.
 */
package velvitro.reader_kotlin.ui.lists.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.binding.OneShot
import app.usecase.GetLocalUserId
import app.usecase.lists.UserListItemsEditor
import app.usecase.lists.UserListRemover
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import velvitro.reader.domain.userlist.UserList
import velvitro.reader_kotlin.ui.commons.viewmodel.ScopedViewModel

/**
 * Creates a list (adding the resource the screen was opened for, if any) or edits the list given:
 * name, description, visibility and cover (an index into the covers of its items). An empty name
 * is refused before any request.
 */
class EditUserListViewModel(
    uiDispatcher: CoroutineDispatcher,
    private val getLocalUserId: GetLocalUserId,
    private val userListItemsEditor: UserListItemsEditor,
    private val userListRemover: UserListRemover
) : ScopedViewModel(uiDispatcher) {

    /**
     * Starts Idle. run sets Loading and then Saved or Failure, onSave may set EmptyTitleError, and
     * onCancel sets Cancelled.
     */
    private val _viewState = MutableStateFlow<UiState>(UiState.Idle)
    val viewState: StateFlow<UiState> = _viewState

    val name = MutableLiveData("")
    val description = MutableLiveData("")
    val isPublic = MutableLiveData(false)

    private val _isEditMode = MutableLiveData(false)
    val isEditMode: LiveData<Boolean> = _isEditMode

    private val _coverUrl = MutableLiveData<String>()
    val coverUrl: LiveData<String> = _coverUrl

    private val _onClickSelectCover = MutableLiveData<OneShot<List<String>>>()
    val onClickSelectCover: LiveData<OneShot<List<String>>> = _onClickSelectCover

    var selectedCoverIdx = 0
        private set

    private var resourceId: String? = null
    private var editList: UserList? = null
    private var covers: List<String> = emptyList()

    init {
        initScope()
    }

    /**
     * In edit mode the covers are the non-null covers of the list's items. Otherwise, or when the
     * items are null, the only cover is the given coverUrl, unless it is empty. A selectedCoverIdx
     * past the covers, such as 5 with three covers, shows an empty cover.
     */
    fun loadData(resourceId: String?, coverUrl: String, editList: UserList?) {
        this.resourceId = resourceId
        this.editList = editList
        _isEditMode.value = editList != null
        covers = editList?.items?.mapNotNull { it.coverUrl } ?: listOf(coverUrl).filter { it.isNotEmpty() }
        editList?.let {
            name.value = it.name
            description.value = it.description.orEmpty()
            isPublic.value = !it.privateList
            selectedCoverIdx = it.selectedCoverIdx
        }
        _coverUrl.value = covers.getOrNull(selectedCoverIdx).orEmpty()
    }

    /** Offers the covers to pick from; with none there is nothing to pick. */
    fun onSelectCover() {
        if (covers.isNotEmpty()) _onClickSelectCover.value = OneShot(covers)
    }

    /**
     * The index is not checked. One outside covers shows an empty cover and is still the index
     * that onSave sends for an edit.
     */
    fun changeSelectedCover(index: Int) {
        selectedCoverIdx = index
        _coverUrl.value = covers.getOrNull(index).orEmpty()
    }

    /** The error of an empty name has been shown. */
    fun changeUiState() {
        _viewState.value = UiState.Idle
    }

    /**
     * The name is trimmed first, so "  Poetry " is saved as "Poetry" and a name of only spaces is
     * refused. A new list gets the resource id but no cover index, while an edit sends
     * selectedCoverIdx.
     */
    fun onSave(checkedPublic: Boolean) {
        isPublic.value = checkedPublic
        val title = name.value.orEmpty().trim()
        if (title.isEmpty()) {
            _viewState.value = UiState.EmptyTitleError
            return
        }
        val list = editList
        run(
            if (list == null) userListItemsEditor.create(title, description.value.orEmpty(), checkedPublic, resourceId)
            else userListItemsEditor.execute(list.id, title, description.value.orEmpty(), selectedCoverIdx, checkedPublic)
        )
    }

    /**
     * Without an edit list there is nothing to delete. A delete that succeeds also ends in
     * Saved(true).
     */
    fun onDelete() {
        editList?.let { run(userListRemover.execute(it.id)) }
    }

    fun onCancel() {
        _viewState.value = UiState.Cancelled
    }

    /**
     * catch sees only the request's errors, and each value the request emits sets Saved(true). A
     * request that completes without emitting leaves the state at Loading.
     */
    private fun run(request: Flow<UserList>) {
        launch {
            _viewState.value = UiState.Loading
            request.catch { _viewState.value = UiState.Failure }
                .collect { _viewState.value = UiState.Saved(true) }
        }
    }

    sealed class UiState {
        object Idle : UiState()
        object Loading : UiState()
        object Failure : UiState()
        object EmptyTitleError : UiState()
        object Cancelled : UiState()
        data class Saved(val refreshList: Boolean) : UiState()
    }
}
