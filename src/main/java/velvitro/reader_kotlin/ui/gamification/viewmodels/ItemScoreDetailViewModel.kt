/*
 * Fills one score-breakdown row: bind picks a title string resource from the detail's type and
 * exposes value, amount and subTotal as text via toString.
 */
package velvitro.reader_kotlin.ui.gamification.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.gamification.model.ScoreDetailUi
import es.velvitro.librarium.R
import velvitro.reader.domain.gamification.ScoreDetail.ScoreDetailType
import velvitro.reader_kotlin.ui.commons.viewmodel.BaseViewModel

class ItemScoreDetailViewModel : BaseViewModel() {

    private val _title = MutableLiveData<Int>()
    val title: LiveData<Int> = _title

    private val _value = MutableLiveData<String>()
    val value: LiveData<String> = _value

    private val _amount = MutableLiveData<String>()
    val amount: LiveData<String> = _amount

    private val _subTotal = MutableLiveData<String>()
    val subTotal: LiveData<String> = _subTotal

    fun bind(item: ScoreDetailUi) {

        when (item.type) {
            ScoreDetailType.CHECKOUTS -> _title.value = R.string.REUSABLE_KEY_CHECKOUTS
            ScoreDetailType.RATINGS -> _title.value = R.string.REUSABLE_KEY_RATINGS
            // COMMENTS rows use the reviews label, and CONSUMED rows use the use label.
            ScoreDetailType.COMMENTS -> _title.value = R.string.REUSABLE_KEY_REVIEWS
            ScoreDetailType.CONSUMED -> _title.value = R.string.REUSABLE_KEY_USE
        }

        // The three numbers are converted to strings here, so the layout binds them as plain text
        // with no formatting.
        _value.value = item.value.toString()
        _amount.value = item.amount.toString()
        _subTotal.value = item.subTotal.toString()
    }
}
