package velvitro.reader.logOut.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.changepass.launcher.ChangePassLauncher
import app.ui.base.activity.BaseActivityFragment
import es.velvitro.librarium.R
import velvitro.reader.user.account.UserAccountFragment

/**
 * The screen of the account options that open a page of their own (edit profile, change
 * password, virtual card): it shows the option it is told after being added. Change password
 * opens ChangePassActivity and closes this screen, so back or its result returns to the account.
 */
class LogOutViewFragment : BaseActivityFragment() {
    private var option: UserAccountFragment.Option = UserAccountFragment.Option.DEFAULT
    private var titleView: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        titleView = TextView(requireContext())
        return titleView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showOption()
    }

    fun setOption(option: UserAccountFragment.Option) {
        this.option = option
        showOption()
    }

    private fun showOption() {
        val view = titleView ?: return
        val title = when (option) {
            UserAccountFragment.Option.EDIT_PROFILE -> R.string.USER_EDIT_DATA
            UserAccountFragment.Option.CHANGE_PASS -> {
                ChangePassLauncher(requireActivity()).launch()
                close()
                return
            }
            UserAccountFragment.Option.VIRTUAL_CARD -> R.string.STRING_MESSSAGE_LOG_OUT_CARNET
            else -> return
        }
        view.setText(title)
        setupToolbar(getString(title), true)
    }

    companion object {
        @JvmStatic
        fun newInstance(): LogOutViewFragment = LogOutViewFragment()
    }
}
