/*
 * Holds the display state of one ranking row as LiveData for a layout to observe. bind converts a
 * RankingItemUi into text, View visibility constants and a background color resource id. Each
 * private MutableLiveData is written only by bind and exposed read-only. getInitialName supplies
 * the initials shown when the entry has a color instead of a picture.
 */
package velvitro.reader_kotlin.ui.gamification.viewmodels

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import es.velvitro.librarium.R
import app.gamification.model.RankingItemUi
import velvitro.reader_kotlin.ui.commons.viewmodel.BaseViewModel

class RankingItemViewModel : BaseViewModel() {

    private val _name = MutableLiveData<String>()
    val name: LiveData<String> = _name

    private val _points = MutableLiveData<String>()
    val points: LiveData<String> = _points

    private val _position = MutableLiveData<String>()
    val position: LiveData<String> = _position

    private val _color = MutableLiveData<String>()
    val color: LiveData<String> = _color

    private val _pictureUrl = MutableLiveData<String>()
    val pictureUrl: LiveData<String> = _pictureUrl

    private val _abbrevName = MutableLiveData<String>()
    val abbrevName: LiveData<String> = _abbrevName

    private val _visibilityAbbrevName = MutableLiveData<Int>()
    val visibilityAbbrevName: LiveData<Int> = _visibilityAbbrevName

    private val _visibilityMedal = MutableLiveData<Int>()
    val visibilityMedal: LiveData<Int> = _visibilityMedal

    private val _backgroundColor = MutableLiveData<Int>()
    val backgroundColor: LiveData<Int> = _backgroundColor

    private val _visibilityPicture = MutableLiveData<Int>()
    val visibilityPicture: LiveData<Int> = _visibilityPicture

    // Initials of the first and last word; if no match is found, the first letter only
    private fun getInitialName(name: String): String {
        // The greedy .* makes the second group the first letter of the last word, which must be at
        // least two characters long; for "Ana Maria Lopez" the whole string becomes "AL".
        val pattern = "^\\s*([a-zA-Z]).*\\s+([a-zA-Z])\\S+$".toRegex()
        var initials = pattern.replace(name, "\$1\$2")
        // With no match, replace returns the name unchanged, so "Ana" becomes "A", while a
        // one-word name of two characters such as "Al" is kept whole.
        if (initials.length > 2) {
            initials = initials.substring(0, 1)
        }
        return initials
    }

    fun bind(item: RankingItemUi) {
        // Position 0 marks an entry with no rank, so its position and points show as "--", the
        // picture, initials and medal are hidden and the row is not highlighted.
        if(item.position == 0) {
            _position.value = "--"
            _name.value = item.name
            _points.value = "--"
            _visibilityMedal.value = View.INVISIBLE
            _visibilityPicture.value = View.INVISIBLE
            _visibilityAbbrevName.value = View.GONE
            _backgroundColor.value = R.color.color_02
        } else {
            _visibilityPicture.value = View.VISIBLE

            // Positions 1 to 3 show the medal; higher positions keep its space in the layout but
            // hide it with INVISIBLE.
            if(item.position < 4) {
                _visibilityMedal.value = View.VISIBLE
            } else {
                _visibilityMedal.value = View.INVISIBLE
            }

            _position.value = item.position.toString()
            _name.value = item.name
            _points.value = item.points.toString()

            // A non-empty color selects the initials badge; pictureUrl is set only in the other
            // branch, where GONE removes the initials from the layout.
            if(item.color.isNotEmpty()) {
                _color.value = item.color
                _abbrevName.value = getInitialName(item.name)
                _visibilityAbbrevName.value = View.VISIBLE
            } else {
                _pictureUrl.value = item.picture
                _visibilityAbbrevName.value = View.GONE
            }

            // backgroundColor carries a color resource id, not a resolved color value, so
            // observers must resolve it before use.
            if(item.isHighlighted) {
                _backgroundColor.value = R.color.color_12
            } else {
                _backgroundColor.value = R.color.color_02
            }
        }
    }
}
