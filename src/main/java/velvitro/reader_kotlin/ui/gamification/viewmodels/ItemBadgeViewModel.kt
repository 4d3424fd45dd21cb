/*
 * Turns one BadgeUi into the observable fields of a badge row. bind copies the icon and texts
 * straight through, formats progress as "progress/goal" and stores goal in totalRange. It then
 * calls two helpers that decide whether the progress bar and the times-won counter are shown and
 * which icon tint applies.
 */
package velvitro.reader_kotlin.ui.gamification.viewmodels

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.gamification.model.BadgeUi
import es.velvitro.librarium.R
import velvitro.reader.domain.gamification.Badge
import velvitro.reader_kotlin.ui.commons.viewmodel.BaseViewModel

class ItemBadgeViewModel : BaseViewModel() {

    private val _icon = MutableLiveData<String>()
    val icon: LiveData<String> = _icon

    private val _title = MutableLiveData<String>()
    val title: LiveData<String> = _title

    private val _description = MutableLiveData<String>()
    val description: LiveData<String> = _description

    private val _visibilityProgress = MutableLiveData<Int>()
    val visibilityProgress: LiveData<Int> = _visibilityProgress

    private val _progress = MutableLiveData<Int>()
    val progress: LiveData<Int> = _progress

    /**
     * Holds the badge's goal after bind, as the maximum for progress; it stays 100 until the first
     * bind.
     */
    var totalRange: Int = 100

    private val _rangeProgress = MutableLiveData<String>()
    val rangeProgress: LiveData<String> = _rangeProgress

    private val _progressDesc = MutableLiveData<String>()
    val progressDesc: LiveData<String> = _progressDesc

    private val _timesWon = MutableLiveData<Int>()
    val timesWon: LiveData<Int> = _timesWon

    private val _visibilityTimesWon = MutableLiveData<Int>()
    val visibilityTimesWon: LiveData<Int> = _visibilityTimesWon

    /**
     * Plain field rather than LiveData, so observers are not notified; only setTimesWon changes
     * it, during bind.
     */
    var iconTint = R.color.color_13

    private fun setTimesWon(badge: BadgeUi) {
        // The counter is hidden and the tint grey while a UNIQUE badge has not reached its goal or
        // a RECURRENT one has never been won; every other case counts as won.
        when {
            (badge.type == Badge.BadgeType.UNIQUE && badge.goal != badge.progress) ||
            (badge.type == Badge.BadgeType.RECURRENT && badge.timesWon == 0) -> {
                _visibilityTimesWon.value = View.INVISIBLE
                iconTint = R.color.color_13
                _timesWon.value = badge.timesWon
            }

            else -> {
                _visibilityTimesWon.value = View.VISIBLE
                iconTint = R.color.app_color

                // A won UNIQUE badge always shows 1, while a RECURRENT badge with timesWon 3 shows
                // 3.
                if (badge.type == Badge.BadgeType.UNIQUE) {
                    _timesWon.value = 1
                } else _timesWon.value = badge.timesWon
            }
        }
    }

    private fun setVisibilityProgress(badge: BadgeUi) {
        // The bar is shown only for multi-step badges still in progress: goal 10 with progress 4
        // shows it, while goal 1, or progress 10 of 10, hides it.
        if (badge.goal > 1 && badge.goal > badge.progress)
            _visibilityProgress.value = View.VISIBLE
        else
            _visibilityProgress.value = View.INVISIBLE
    }

    fun bind(item: BadgeUi) {
        _icon.value = item.iconUrl
        _title.value = item.title
        _description.value = item.description
        setVisibilityProgress(item)
        _progress.value = item.progress
        totalRange = item.goal
        _progressDesc.value = "${item.progress}/${item.goal}"
        setTimesWon(item)
    }
}
