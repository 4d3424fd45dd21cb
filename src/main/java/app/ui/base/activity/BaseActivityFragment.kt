package app.ui.base.activity

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

/**
 * Base of the fragments that act as a screen of their own (opened on top of others, closed back):
 * the root view comes from [getRootView], dialogs and progress from the hosting activity's
 * [BaseFragment.ActivityCallbacks].
 */
abstract class BaseActivityFragment : Fragment() {

    /**
     * Null while detached, or when the activity does not implement the callbacks. The dialog,
     * progress and error calls then do nothing.
     */
    private var callbacks: BaseFragment.ActivityCallbacks? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        callbacks = context as? BaseFragment.ActivityCallbacks
    }

    override fun onDetach() {
        // Cleared before detaching, so no call reaches an activity that has gone.
        callbacks = null
        super.onDetach()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Null by default, meaning this fragment shows no view.
        return getRootView()
    }

    /** The view this screen shows. */
    open fun getRootView(): View? = null

    open fun hideLoading() {
        callbacks?.hideProgress()
    }

    /** The user asked to close this screen. */
    open fun onCloseRequested() {
        close()
    }

    fun close() {
        // Pops the top back-stack entry. It closes this screen only when this screen was the last
        // one added.
        parentFragmentManager.popBackStack()
    }

    fun setupToolbar(title: String, enableBack: Boolean) {
        (activity as? AppCompatActivity)?.supportActionBar?.apply {
            setDisplayShowHomeEnabled(enableBack)
            setDisplayHomeAsUpEnabled(enableBack)
        }
        activity?.title = title
    }

    /** Puts the fragment on top of this one, in the same container, on the back stack. */
    fun addFragment(fragment: Fragment, tag: String) {
        // Uses the parent of this screen's view when that parent has an id, otherwise the
        // activity's content view.
        val containerId = (view?.parent as? View)?.id?.takeIf { it != View.NO_ID } ?: android.R.id.content
        val transaction = parentFragmentManager.beginTransaction()
        // The screens shown now are hidden, not removed, so back brings them as they were.
        parentFragmentManager.fragments.filter { it.isVisible }.forEach { transaction.hide(it) }
        // The tag names both the fragment and its back-stack entry.
        transaction.add(containerId, fragment, tag)
            .addToBackStack(tag)
            .commit()
    }

    fun navigateTo(intent: Intent) {
        startActivity(intent)
    }

    /** Runs the action once this screen is resumed (at once if it already is). */
    fun runWhenReady(action: () -> Unit) {
        // launchWhenResumed pauses the block while the screen is below resumed. It cancels the
        // block when the lifecycle is destroyed.
        lifecycleScope.launchWhenResumed { action() }
    }

    fun showConfirmDialog(titleId: Int, messageId: Int, positiveTextId: Int, positiveListener: DialogInterface.OnClickListener, negativeTextId: Int, negativeListener: DialogInterface.OnClickListener) {
        callbacks?.showDialogWithTitles(titleId, messageId, positiveTextId, positiveListener, negativeTextId, negativeListener)
    }

    fun showInfoDialog(titleId: Int, messageId: Int, positiveTextId: Int, listener: DialogInterface.OnClickListener) {
        callbacks?.showDialogWithMessage(titleId, messageId, positiveTextId, listener)
    }

    fun showProgressDialog(title: String, message: String) {
        callbacks?.showProgress(title, message)
    }

    fun showError(message: String) {
        callbacks?.showErrorMessage(message)
    }

    fun showErrorMessage(messageId: Int) {
        showError(getString(messageId))
    }
}
