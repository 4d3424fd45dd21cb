package app.ui.base.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.fragment.app.Fragment
import core.data.session.PreferencesHandler
import org.koin.android.ext.android.inject

/**
 * Base of the app's fragments. It reaches the hosting activity's dialogs and progress through
 * [ActivityCallbacks], sets the toolbar title (and sets it again when the back stack brings this
 * fragment back), and by default shows a web view that [openUrl] and [runJavaScript] drive.
 */
abstract class BaseFragment : Fragment() {

    /** What a fragment asks of the activity that hosts it; BaseActivity implements it. */
    interface ActivityCallbacks {
        fun showDialogWithTitles(titleCodeId: Int, messageCodeId: Int, textCodeId: Int, positiveListener: DialogInterface.OnClickListener, textSecondCodeId: Int, negativeListener: DialogInterface.OnClickListener)

        fun showDialogWithMessage(titleCodeId: Int, messageCodeId: Int, textCodeId: Int, positiveListener: DialogInterface.OnClickListener)

        fun showProgress(title: String, message: String)

        fun hideProgress()

        fun showErrorMessage(errorMessage: String)
    }

    /** The arguments a fragment is opened with: the id of what it shows. */
    class NavArgs(val id: String)

    /**
     * Null while detached, or when the activity is not an ActivityCallbacks. The calls that use it
     * then do nothing.
     */
    private var callbacks: ActivityCallbacks? = null
    private var webView: WebView? = null
    private var toolbarTitle: String? = null
    /**
     * Koin injects this lazily, on first use.
     */
    private val sessionStore: PreferencesHandler by inject()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        callbacks = context as? ActivityCallbacks
    }

    override fun onDetach() {
        callbacks = null
        super.onDetach()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return getContentView()
    }

    override fun onDestroyView() {
        // Dropped with the view, so the next onCreateView builds a new web view instead of reusing
        // one from the destroyed hierarchy.
        webView = null
        super.onDestroyView()
    }

    /** The view this fragment shows; by default a web view. */
    open fun getContentView(): View {
        // Creates the web view once per view lifecycle. Later calls return the same one.
        return webView ?: WebView(requireContext()).also { webView = it }
    }

    /** Prepares the web view: scripts on, and the loading progress hidden when a page has loaded. */
    @SuppressLint("SetJavaScriptEnabled")
    open fun initViews() {
        // Does nothing until getContentView has created the web view.
        webView?.apply {
            settings.javaScriptEnabled = true
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    callbacks?.hideProgress()
                }
            }
        }
    }

    fun openUrl(url: String) {
        webView?.loadUrl(url)
    }

    fun runJavaScript(script: String) {
        webView?.evaluateJavascript(script, null)
    }

    /**
     * A missing id argument gives an empty id.
     */
    fun navArgs(): NavArgs = NavArgs(arguments?.getString(ARG_ID) ?: "")

    fun showLoading() {
        // Shows the progress with an empty title and an empty message.
        callbacks?.showProgress("", "")
    }

    fun setTitle(title: String) {
        setToolbarTitle(title)
    }

    fun setToolbarTitle(title: String) {
        // Kept so onBackStackChanged can set the title again.
        toolbarTitle = title
        activity?.title = title
    }

    /** Called by BaseActivity when a back-stack change leaves this fragment visible. */
    open fun onBackStackChanged() {
        // Nothing happens if no title was ever set.
        toolbarTitle?.let { activity?.title = it }
    }

    fun showError(messageId: Int) {
        callbacks?.showErrorMessage(getString(messageId))
    }

    fun showRoundedError(messageId: Int) {
        // Shown as a toast, not through the activity's error callback.
        Toast.makeText(requireContext(), messageId, Toast.LENGTH_LONG).show()
    }

    fun runOnUiThread(action: () -> Unit) {
        // The action is dropped if the fragment is not attached to an activity.
        activity?.runOnUiThread(action)
    }

    /** The stored session: the user and the library configuration. */
    fun getSession(): PreferencesHandler = sessionStore

    companion object {
        const val ARG_ID = "id"
    }
}
