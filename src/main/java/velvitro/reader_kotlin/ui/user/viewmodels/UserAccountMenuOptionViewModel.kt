/*
 * Turns one UserAccountMenuOption into the title and icon resources and two flags for its menu
 * row. bind sets the separator flag from the option's type. It sets the next-button flag from both
 * type and id.
 */
package velvitro.reader_kotlin.ui.user.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import velvitro.reader.user.account.UserAccountFragment
import velvitro.reader.domain.account.MenuOptionType
import velvitro.reader.domain.account.UserAccountMenuOption
import velvitro.reader_kotlin.ui.commons.viewmodel.BaseViewModel

class UserAccountMenuOptionViewModel : BaseViewModel() {

    private val _title: MutableLiveData<Int> = MutableLiveData()
    val title: LiveData<Int>
        get() = _title

    private val _icon: MutableLiveData<Int> = MutableLiveData()
    val icon: LiveData<Int>
        get() = _icon


    /**
     * These are plain fields, not LiveData, so changes made after binding are not observed.
     */
    var isNextButtonVisible: Boolean = false

    var isSeparator: Boolean = false

    fun bind(userAccountMenuOption: UserAccountMenuOption) {
        _title.value = userAccountMenuOption.getTitle()
        _icon.value = userAccountMenuOption.getIcon()
        isSeparator = userAccountMenuOption.getType() == MenuOptionType.Separator

        // Separator, logout and delete-account options give false. Any other option gives true.
        isNextButtonVisible = userAccountMenuOption.getType() != MenuOptionType.Separator &&
            userAccountMenuOption.getId() != UserAccountFragment.Option.LOGOUT.getId() &&
            userAccountMenuOption.getId() != UserAccountFragment.Option.DELETE_ACCOUNT.getId()
    }

}
