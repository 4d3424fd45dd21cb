/*
 * Reads the points explanation texts from GetStatistics and republishes each one as LiveData for
 * the screen. loadMoreInformation calls execute synchronously on the caller's thread, with no
 * coroutine, and copies the six fields in one pass.
 */
package velvitro.reader_kotlin.ui.gamification.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.usecase.config.GetStatistics
import kotlinx.coroutines.CoroutineDispatcher
import velvitro.reader_kotlin.ui.commons.viewmodel.ScopedViewModel

class PointsMoreInformationViewModel constructor(
    uiDispatcher: CoroutineDispatcher,
    private val loadPointsMoreInformation: GetStatistics,
) : ScopedViewModel(uiDispatcher) {

    private val _title = MutableLiveData<String>()
    val title: LiveData<String> = _title
    private val _subTitle = MutableLiveData<String>()
    val subTitle: LiveData<String> = _subTitle
    private val _toBorrow = MutableLiveData<String>()
    val toBorrow: LiveData<String> = _toBorrow
    private val _toComment = MutableLiveData<String>()
    val toComment: LiveData<String> = _toComment
    private val _toConsume = MutableLiveData<String>()
    val toConsume: LiveData<String> = _toConsume
    private val _toValue = MutableLiveData<String>()
    val toValue: LiveData<String> = _toValue

    fun loadMoreInformation() {

        // Inside run the returned object is the innermost receiver, so title, subTitle and the
        // rest name its properties, not this class's LiveData. Setting LiveData.value requires the
        // main thread.
        loadPointsMoreInformation.execute().run {
            _title.value = title
            _subTitle.value = subTitle
            _toBorrow.value = toBorrow
            _toComment.value = toComment
            _toConsume.value = toConsume
            _toValue.value = toValue
        }
    }
}
