/*
 * Base for the app's screens: it sets up the locale, toolbar, system bars, dialogs and in-app
 * updates that each subclass shares. attachBaseContext wraps the context in the stored language
 * before anything else runs. onCreate then builds the one alert builder and the one progress
 * dialog that every dialog helper reuses. On each resume the screen checks whether the device is
 * rooted and, at most once a day, whether an update is available; an update then runs either as a
 * flexible flow, finished from a snackbar, or as an immediate flow. navIconRes records the current
 * toolbar icon so that later title and tint calls redraw the same icon.
 */
package app.ui.base.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentSender
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.appcompat.app.ActionBar
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.fragment.app.Fragment
import app.ui.base.dialog.CustomProgressDialog
import core.data.session.PreferencesHandler
import app.usecase.GetSessionValue
import app.usecase.IsNotificationUpdateNeeded
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import es.velvitro.librarium.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import velvitro.reader.base.view.App
import velvitro.reader.catalogue.view.CatalogFragment
import velvitro.reader.library.view.LibraryFragment
import velvitro.reader.main.view.constants.MainRequestCodes
import velvitro.reader.utils.ColorUtils
import velvitro.reader.utils.PreferencesManager
import velvitro.reader.utils.tracking.AnalyticsTracker
import velvitro.reader.utils.tracking.AppLogger
import velvitro.reader.utils.settings.SettingsStore
import velvitro.reader.utils.widgets.CustomAlertDialog
import velvitro.reader_kotlin.ui.settings.view.LanguageActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.scope.ScopeActivity
import org.koin.core.component.getScopeName
import org.koin.core.error.ClosedScopeException
import zendesk.chat.Chat

abstract class BaseActivity : ScopeActivity(), BaseFragment.ActivityCallbacks {
    private lateinit var mCustomProgressDialog: CustomProgressDialog
    private lateinit var mCustomAlertDialogBuilder: CustomAlertDialog
    private lateinit var appUpdateManager: AppUpdateManager
    private lateinit var installStateUpdatedListener: InstallStateUpdatedListener
    /**
     * The resource of the current up icon, changed by resetNavIcon, showCloseIcon and
     * showSuggestCloseIcon; setToolbarTitle and tintNavIcon read it back.
     */
    private var navIconRes = R.drawable.i_arrow_back_header_24
    val settingsPrefs: PreferencesHandler by inject()
    private val updateDatePrefs: GetSessionValue by inject()
    private val statsPrefs: IsNotificationUpdateNeeded by inject()
    /**
     * Minimum number of days a client version must be stale before a flexible update is offered.
     */
    private val staleDaysThreshold = 15

    private fun showUpdateSnackbar() {
        // The snackbar has no timeout, so it stays until the user restarts or it is replaced.
        val snackbar = Snackbar.make(findViewById(android.R.id.content), R.string.ALERT_APP_UPDATE, Snackbar.LENGTH_INDEFINITE)
        snackbar.setAction(
                R.string.REUSABLE_KEY_RESTART
        ) { appUpdateManager.completeUpdate() }
        snackbar.setActionTextColor(resources.getColor(R.color.app_color))
        snackbar.show()
        // Once the download has finished the listener is no longer needed, so it is removed right
        // after the prompt appears.
        unregisterInstallListener()
    }

    private fun checkForAppUpdate() {
        // The manager is assigned before the listener, so wherever the listener is initialized the
        // manager is too; onDestroy depends on this.
        appUpdateManager = AppUpdateManagerFactory.create(this)
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        installStateUpdatedListener = InstallStateUpdatedListener { state ->
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                showUpdateSnackbar()
            }
        }
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            val lastUpdate = SimpleDateFormat("yyyy/MM/dd").format(Date())
            statsPrefs.setLastUpdateDate(lastUpdate)
            // A missing staleness value counts as 0 days, so with a threshold of 15 it never
            // starts a flexible flow; a staleness of 20 does start one, since 15 <= 20.
            val clientVersionStalenessDays = appUpdateInfo.clientVersionStalenessDays() ?: 0
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
                    && staleDaysThreshold <= clientVersionStalenessDays) {
                appUpdateManager.registerListener(installStateUpdatedListener)
                startFlexibleUpdate(appUpdateInfo)
            } else if (appUpdateInfo.updateAvailability() != UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.availableVersionCode() > 4630) {
                val message = String.format(Locale.ROOT, getString(R.string.ERROR_UNSUPPORTED_ANDROID_VERSION), "librarium")
                showDialog("", message, R.string.REUSABLE_KEY_ACCEPT) { dialog, _ -> dialog.dismiss() }
            }
        }

        // A second, separate info request resumes earlier work: it shows the restart prompt for a
        // download that already finished, and restarts an immediate flow that is still in
        // progress.
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                showUpdateSnackbar()
            }
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                startImmediateUpdate(appUpdateInfo)
            }
        }
    }

    private fun startImmediateUpdate(appUpdateInfo: AppUpdateInfo) {
        try {
            // Both flows report back through onActivityResult with the same request code; a failed
            // intent send is swallowed, so no update screen appears.
            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, this, MainRequestCodes.AppUpdate.REQUEST_CODE)
        } catch (ignored: IntentSender.SendIntentException) {
        }
    }

    private fun startFlexibleUpdate(appUpdateInfo: AppUpdateInfo) {
        try {
            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, this, MainRequestCodes.AppUpdate.REQUEST_CODE)
        } catch (ignored: IntentSender.SendIntentException) {
        }
    }

    private fun checkRootedDevice() {
        // When the device looks rooted, the event is tracked and logged before the dialog is
        // posted to the UI thread.
        if (ColorUtils.isDeviceRooted()) {
            AnalyticsTracker.getInstance().trackEvent("EVENT_NOTIFY_ROOT_DEVICE")
            AppLogger.logRootedDevice()
            runOnUiThread {
                try {
                    val title = getString(R.string.STRING_ERROR_MESSAGE_DIALOG_TITLE_ROOTED_DEVICES)
                    val message = getString(R.string.STRING_ERROR_MESSAGE_DIALOG_MESSAGE_ROOTED_DEVICES)
                    // The dialog cannot be dismissed without its button, and its accept button
                    // finishes this activity.
                    showCustomDialog(false, title, message, R.string.REUSABLE_KEY_ACCEPT, { _: DialogInterface, _: Int -> finish() })
                } catch (cse: ClosedScopeException) {
                }
            }
        }
    }

    // Checks for an app update at most once a day, only while the library or the catalog is shown
    @SuppressLint("SimpleDateFormat")
    private fun checkStatusUpdateDaily() {
        // The bool resource can turn the check off, and without a visible fragment there is
        // nothing to match.
        if (!resources.getBoolean(R.bool.hiddenStatusUpdate) && visibleFragment != null) {
            if (visibleFragment?.getScopeName() != null) {
                try {
                    // Fragments are identified by their Koin scope name, which is compared with
                    // the class names of the library and catalog fragments.
                    val scopeName = visibleFragment?.getScopeName()?.value ?: ""
                    if (scopeName == LibraryFragment::class.java.name || scopeName == CatalogFragment::class.java.name) {
                        var prefsDate = updateDatePrefs.getLastUpdateDate()
                        val sdf = SimpleDateFormat("yyyy/MM/dd")
                        var currentDate = sdf.format(Date())
                        // An empty stored date means no check has been recorded, so the update
                        // check runs at once.
                        if (prefsDate.isNotEmpty()) {
                            val datePref = sdf.parse(prefsDate)
                            val date = Date()
                            // The stored day parses to its midnight, so a date from today is still
                            // before now and passes on to the same-day test; a stored date in the
                            // future returns at once.
                            if (datePref.before(date)) {
                                currentDate = String.format(currentDate, sdf)
                                prefsDate = String.format(prefsDate, sdf)
                                // The same day as the stored date means the check already ran
                                // today, so it stops here.
                                if (currentDate == prefsDate) {
                                    return
                                }
                            } else {
                                return
                            }
                        }
                        checkForAppUpdate()
                    }
                } catch (cse: ClosedScopeException) {
                }
            }
        }
    }

    private fun unregisterInstallListener() {
        // Needs both lateinit fields set; callers reach it only after checkForAppUpdate has
        // assigned them.
        appUpdateManager.unregisterListener(installStateUpdatedListener)
    }

    val visibleFragment: Fragment?
        get() {
            val fragmentManager = supportFragmentManager
            val fragments = fragmentManager.getFragments()
            // Returns the first visible fragment in the manager's list order, or null when none is
            // visible.
            for (fragment in fragments) {
                if (fragment != null && fragment.isVisible()) return fragment
            }
            return null
        }

    private fun wrapWithLocale(context: Context): Context {
        // The language code comes from settingsPrefs; the lazy injection resolves here on first
        // use, which happens in attachBaseContext before onCreate.
        val code = settingsPrefs.getLanguage()
        return createLocalizedContext(context, Locale(code))
    }


    private fun initChatWithLocale(context: Context, languageCode: String, localeConfiguration: Configuration) {
        // The configuration is pushed into the resources and Chat is initialized only when the
        // stored configuration enables chat; the account is kept as a CharArray and turned into a
        // String only for init.
        if (PreferencesManager.getInstance().getConfiguration()?.isChatEnabled() == true) {
            context.resources.updateConfiguration(localeConfiguration, context.resources.displayMetrics)
            val appContext: Context = App.getAppContext()
            val account: CharArray = SettingsStore.getInstance().zendeskAccount
            Chat.INSTANCE.init(appContext, String(account))
        }
    }

    private fun createLocalizedContext(context: Context, newLocale: Locale): Context {
        val localeConfiguration: Configuration = context.resources.configuration
        // The configuration read from the given context's resources is changed in place before a
        // new context is created from it.
        localeConfiguration.setLocale(newLocale)
        initChatWithLocale(context, newLocale.toString(), localeConfiguration)
        // This also changes the JVM-wide default locale, which formatting with the default locale
        // elsewhere will then use.
        Locale.setDefault(newLocale)
        return context.createConfigurationContext(localeConfiguration)
    }

    open fun setToolbarFlat() {
        // Requires an action bar; calling this on a screen without one throws.
        supportActionBar!!.setElevation(0f)
        enterFullscreen()
    }

    open fun setToolbarElevated() {
        supportActionBar!!.setElevation(4f)
        enterFullscreen()
    }

    fun setToolbarElevation(flat: Boolean, barLayout: AppBarLayout?) {
        // Elevation is changed only from Lollipop upward and only when a bar layout is given.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            if (barLayout != null) {
                if (flat) {
                    barLayout.setElevation(0f)
                } else {
                    barLayout.setElevation(4f)
                }
            }
        }
    }

    fun resetNavIcon() {
        navIconRes = R.drawable.i_arrow_back_header_24
        // The icon is stored in navIconRes first so that later title and tint calls keep using it.
        setToolbarNavIcon(ContextCompat.getDrawable(this, R.drawable.i_arrow_back_header_24))
    }

    open fun setBackButtonVisible(visible: Boolean) {
        val actionBar: ActionBar? = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(visible)
            actionBar.setDisplayHomeAsUpEnabled(visible)
            // Making the back button visible also brings back an action bar that was hidden.
            showActionBarIfHidden()
        }
    }

    fun showCloseIcon() {
        navIconRes = R.drawable.i_close_24
        setToolbarNavIcon(ContextCompat.getDrawable(this, R.drawable.i_close_24))
    }

    open fun showSuggestCloseIcon() {
        navIconRes = R.drawable.i_close_24_suggest
        setToolbarNavIcon(ContextCompat.getDrawable(this, R.drawable.i_close_24_suggest))
    }

    private fun setToolbarNavIcon(icon: Drawable?) {
        val actionBar: ActionBar? = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true)
            actionBar.setHomeButtonEnabled(true)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeAsUpIndicator(icon)
            // Each icon change also resets the accessibility label to the back-button string.
            actionBar.setHomeActionContentDescription(R.string.STRING_REUSABLE_BACK_BUTTON)
        }
    }

    /**
     * The argument may be a color resource id or an already resolved color: if it is not found as
     * a resource, its value is used as the color itself.
     */
    fun tintNavIcon(colorResources: Int) {
        var color = colorResources
        try {
            color = ContextCompat.getColor(this, color)
        } catch (cause: Resources.NotFoundException) {
        }
        // A fresh drawable is loaded from navIconRes, so the tint is applied to the current icon
        // and not to one shown earlier.
        val icon: Drawable? = ResourcesCompat.getDrawable(resources, navIconRes, null)
        if (icon != null) {
            // SRC_ATOP keeps the icon's shape and replaces its pixels with the given color.
            icon.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, BlendModeCompat.SRC_ATOP))
        }
        setToolbarNavIcon(icon)
    }

    /**
     * The lock guards concurrent calls on this activity; the title itself is applied later on the
     * UI thread through setTitle.
     */
    @Synchronized
    fun setToolbarTitle(title: String?, enableBack: Boolean) {
        val actionBar: ActionBar? = supportActionBar

        if (actionBar != null) {
            actionBar.show()
            actionBar.setDisplayShowTitleEnabled(true)

            if (enableBack) {
                actionBar.setDisplayShowHomeEnabled(true)
                actionBar.setDisplayHomeAsUpEnabled(true)
                // The up icon comes from navIconRes, so a close icon set earlier survives a change
                // of title.
                actionBar.setHomeAsUpIndicator(ContextCompat.getDrawable(this, navIconRes))
                actionBar.setHomeActionContentDescription(R.string.STRING_REUSABLE_BACK_BUTTON)
            } else {
                actionBar.setDisplayShowHomeEnabled(false)
                actionBar.setDisplayHomeAsUpEnabled(false)
            }
            setTitle(title)
        }
    }

    fun hideActionBarIfVisible() {
        val actionBar: ActionBar? = supportActionBar
        if (actionBar != null && actionBar.isShowing()) {
            actionBar.hide()
        }
    }

    fun showActionBarIfHidden() {
        val actionBar: ActionBar? = supportActionBar
        if (actionBar != null && !actionBar.isShowing()) {
            actionBar.show()
        }
    }

    open fun showDialog(title: String, message: String, textCodeId: Int, positiveListener: DialogInterface.OnClickListener) {
        showCustomDialog(false, title, message, textCodeId, positiveListener)
    }

    override fun showDialogWithTitles(titleCodeId: Int, messageCodeId: Int, textCodeId: Int, positiveListener: DialogInterface.OnClickListener, textSecondCodeId: Int, negativeListener: DialogInterface.OnClickListener) {
        // An id of -1 stands for an empty title or message instead of a string resource.
        val title = if (titleCodeId == -1) "" else getString(titleCodeId)
        val message = if (messageCodeId == -1) "" else getString(messageCodeId)
        showCustomDialog(false, title, message, textCodeId, positiveListener, textSecondCodeId, negativeListener)
    }

    override fun showDialogWithMessage(titleCodeId: Int, messageCodeId: Int, textCodeId: Int, positiveListener: DialogInterface.OnClickListener) {
        val title = if (titleCodeId == -1) "" else getString(titleCodeId)
        // Only the title may be -1 here; the message must be a real string id.
        val message = getString(messageCodeId)
        showCustomDialog(false, title, message, textCodeId, positiveListener)
    }

    override fun showProgress(title: String, message: String) {
        // isShowing is read on the calling thread, and the dialog is shown on the UI thread only
        // while the activity is not finishing; the dialog is lateinit from onCreate, so any call
        // before onCreate throws.
        if (!mCustomProgressDialog.isShowing()) {
            runOnUiThread {
                if (!isFinishing) {
                    mCustomProgressDialog.setTitle(title)
                    mCustomProgressDialog.setMessage(message)
                    mCustomProgressDialog.setCancelable(false)
                    mCustomProgressDialog.show()
                }
            }
        }
    }

    override fun hideProgress() {
        // Dismisses at once on the calling thread, without posting to the UI thread as
        // showProgress does.
        if (mCustomProgressDialog.isShowing()) {
            mCustomProgressDialog.dismiss()
        }
    }

    override fun showErrorMessage(errorMessage: String) {
        showErrorMessageDialog(errorMessage) { dialog, _ -> dialog.dismiss() }
    }

    open fun showErrorResId(messageError: Int) {
        val message = getString(messageError)
        showErrorMessage(message)
    }

    open fun showErrorDialog(title: Int, message: Int) {
        // A negative title id falls back to the empty string resource; the dialog gets an accept
        // button with no listener and no second button, since no negative text id is passed.
        val titleResolved = if (title < 0) R.string.empty else title
        showCustomDialog(false, getString(titleResolved), getString(message), R.string.REUSABLE_KEY_ACCEPT,
                listenerDeleteButton = { _, _ -> })
    }

    open fun showErrorDialogWithListener(title: Int, message: Int, listener: DialogInterface.OnClickListener) {
        val titleResolved = if (title < 0) R.string.empty else title
        showCustomDialog(false, getString(titleResolved), getString(message), R.string.REUSABLE_KEY_ACCEPT, listener)
    }

    open fun showErrorMessageDialog(errorMessage: String, listener: DialogInterface.OnClickListener) {
        var message = errorMessage
        // A raw "timeout" message, in any letter case, is replaced by the generic error text
        // before it is shown.
        if (message.equals("timeout", ignoreCase = true)) {
            message = getString(R.string.REUSABLE_KEY_GENERIC_ERROR)
        }
        showCustomDialog(false, getString(R.string.STRING_ERROR), message, R.string.REUSABLE_KEY_ACCEPT, listener)
    }

    /**
     * Show in a Dialog: title, body, positive button, negative button...
     *
     * @param showExtraButton      Flag passed to the dialog builder.
     * @param title                Title of alert dialog
     * @param message              Body of the alert dialog
     * @param nPositiveTextId      Local text id of the positive button
     * @param listener             Listener of the positive button click event
     * @param nNegativeTextId      Local text id of the negative button
     * @param listenerDeleteButton Listener of the negative button click event
     */
    private fun showCustomDialog(showExtraButton: Boolean, title: String, message: String, nPositiveTextId: Int? = null, listener: DialogInterface.OnClickListener? = null, nNegativeTextId: Int? = null,
                                 listenerDeleteButton: DialogInterface.OnClickListener? = null) {
        // Every dialog in this class passes through the single shared builder created in onCreate.
        // Posting to the UI thread lets the helpers be called from any thread, and if the caller
        // is already on the UI thread, runOnUiThread runs the block at once.
        runOnUiThread {
            // The first argument only sets whether the dialog can be cancelled; each caller in
            // this class passes false.
            mCustomAlertDialogBuilder.setCancelable(showExtraButton)
            //title
            mCustomAlertDialogBuilder.setTitle(title)
            //body
            mCustomAlertDialogBuilder.setMessage(message)
            // positive text
            if (nPositiveTextId != null)
                // A button is added only when its text id is given, so the negative one appears
                // only through showDialogWithTitles and showCustomDialogWithNegative.
                mCustomAlertDialogBuilder.setPositiveButton(nPositiveTextId, listener)
            // negative text
            if (nNegativeTextId != null)
                mCustomAlertDialogBuilder.setNegativeButton(nNegativeTextId, listenerDeleteButton)
            mCustomAlertDialogBuilder.show()
        }
    }

    open fun showCustomDialogWithNegative(title: String, message: String, positiveTextId: Int, positiveListener: DialogInterface.OnClickListener, negativeTextId: Int, negativeListener: DialogInterface.OnClickListener) {
        showCustomDialog(false, title, message, positiveTextId, positiveListener, negativeTextId, negativeListener)
    }

    open fun enterImmersiveMode() {
        // From Android R onward the window draws edge to edge, keeps both bars showing and lets
        // them reappear for a moment on swipe; older versions only leave fullscreen.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false)
            val controller: WindowInsetsController? = window.insetsController
            if (controller != null) {
                controller.show(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                controller.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }

    /**
     * Subclasses return true to keep hideSystemUi from hiding the bars.
     */
    open fun keepSystemUiVisible(): Boolean {
        return false
    }

    fun hideSystemUi() {
        if (!keepSystemUiVisible()) {
            // Sticky immersive mode hides both bars, and the layout flags keep the content sized
            // as if the bars were there.
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
        }
    }

    fun enterFullscreen() {
        val window = window
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
        // The system bars are hidden, but the action bar is shown anyway.
        supportActionBar?.show()
    }

    fun setFullSensorOrientation() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
    }

    fun lockPortrait() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {

        if (overrideConfiguration != null) {
            // Only the override's uiMode is kept; everything else is replaced by the application's
            // configuration, so for example night mode passes through while the locale follows the
            // application.
            val uiMode = overrideConfiguration.uiMode
            overrideConfiguration.setTo(applicationContext.resources.configuration)
            overrideConfiguration.uiMode = uiMode
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    override fun attachBaseContext(base: Context) {
        // The base context is wrapped in the stored language before the activity uses any
        // resources.
        super.attachBaseContext(wrapWithLocale(base))
    }

    override fun setTitle(title: CharSequence?) {
        // Posted to the UI thread so that setToolbarTitle and other callers may set the title from
        // any thread; with no action bar nothing happens.
        runOnUiThread{
            val actionBar: ActionBar? = supportActionBar
            actionBar?.setTitle(title)
        }
    }

    open fun onPreInit() {}

    open fun onPostInit() {}


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The home button acts as back, and the item is still passed on to super, whose result
            // is returned.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tablets follow the sensor in every direction; this is set before super.onCreate runs.
        if (ColorUtils.isTablet(this)) {
            this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
        }
        super.onCreate(savedInstanceState)
        // Both dialogs are created after super.onCreate, so the dialog helpers work only from this
        // point on.
        mCustomAlertDialogBuilder = CustomAlertDialog(this)
        mCustomProgressDialog = CustomProgressDialog(this)
        // On each back stack change, the event is forwarded to the visible fragment when it is
        // either of the two BaseFragment types.
        supportFragmentManager.addOnBackStackChangedListener {
            val current = visibleFragment
            if (current is BaseFragment) {
                current.onBackStackChanged()
            } else if (current is velvitro.reader.base.view.BaseFragment) {
                current.onBackStackChanged()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Called for its side effects: the default locale is set again and Chat may be
        // reinitialized, while the returned context is dropped.
        wrapWithLocale(applicationContext)
        // Both checks run on every resume; the update check then limits itself to one run per day.
        checkRootedDevice()
        checkStatusUpdateDaily()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only results for the app-update request are tracked here; every result then reaches
        // super, which hands fragments theirs.
        if (requestCode == MainRequestCodes.AppUpdate.REQUEST_CODE) {
            when (resultCode) {
                RESULT_OK -> {
                    Log.i("Update version", "" + requestCode)
                    AnalyticsTracker.getInstance().trackEvent("EVENT_ACCEPT_UPDATE_APP")
                }
                RESULT_CANCELED -> AnalyticsTracker.getInstance().trackEvent("EVENT_DISCARD_UPDATE_APP")
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        // A flexible update still downloading keeps its install listener until the screen goes.
        if (::installStateUpdatedListener.isInitialized) unregisterInstallListener()
        super.onDestroy()
    }

    open fun changeLanguage(codeLanguage: String) {
        settingsPrefs.setLanguage(codeLanguage)
        // The same activity class is started again in a new, cleared task, carrying a flag that
        // tells it the language was changed.
        val restartIntent = Intent(this, javaClass)
        restartIntent.putExtra(LanguageActivity.languageChangedExtra, true)
        restartIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(restartIntent)
    }
}
