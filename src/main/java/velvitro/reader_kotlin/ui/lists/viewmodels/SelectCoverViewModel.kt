/*
 * Holds the cover URLs offered to the picker and the index of the chosen one as LiveData.
 * setCovers replaces both together, and selectCover moves only the index.
 */
package velvitro.reader_kotlin.ui.lists.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineDispatcher
import velvitro.reader_kotlin.ui.commons.viewmodel.ScopedViewModel

/** The covers offered by the list editor and the one picked among them. */
class SelectCoverViewModel(uiDispatcher: CoroutineDispatcher) : ScopedViewModel(uiDispatcher) {

    private val _covers = MutableLiveData<List<String>>()
    val covers: LiveData<List<String>> = _covers

    private val _selectedIdx = MutableLiveData<Int>()
    val selectedIdx: LiveData<Int> = _selectedIdx

    /**
     * The index is not checked against the list's size. An index outside 0 until covers.size
     * simply matches no row.
     */
    fun setCovers(covers: List<String>, selectedIdx: Int) {
        _covers.value = covers
        _selectedIdx.value = selectedIdx
    }

    fun selectCover(index: Int) {
        _selectedIdx.value = index
    }
}
