/*
 * Lets the user create or edit a list in a screen that opens full-screen on phones and as an
 * 80%-sized dialog on tablets. onCreate applies the tablet theme first, then builds the
 * data-binding layout and starts collecting the view model's state into renderUiState. It then
 * passes the intent extras to loadData and wires the cover picker and public-switch listeners.
 * Callers build the launch intent with createIntent. The screen finishes with RESULT_OK plus a
 * refresh flag when the state becomes Saved, or with RESULT_CANCELED when it becomes Cancelled.
 */
package velvitro.reader_kotlin.ui.lists.views

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.main.databinding.ActivityEditUserListBinding
import velvitro.reader.domain.userlist.UserList
import app.ui.binding.OneShot
import app.ui.base.activity.BaseActivity
import app.core.extensions.isTablet
import es.velvitro.librarium.R
import velvitro.reader.utils.tracking.AnalyticsTracker
import velvitro.reader_kotlin.ui.lists.viewmodels.EditUserListViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class EditUserListActivity : BaseActivity() {

    private val viewModel: EditUserListViewModel by viewModel()
    private lateinit var binding: ActivityEditUserListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate and inflation so the dialog style takes
        // effect. Disabling finish-on-touch-outside keeps a stray tap outside the dialog from
        // discarding the user's edits.
        if (isTablet(this)) {
            setFinishOnTouchOutside(false)
            setTheme(R.style.AppTheme_Dialog)
        }

        super.onCreate(savedInstanceState)

        binding = ActivityEditUserListBinding.inflate(layoutInflater).apply {
            // Setting the lifecycle owner lets LiveData expressions in the layout update while the
            // activity is alive.
            lifecycleOwner = this@EditUserListActivity
            viewModel = this@EditUserListActivity.viewModel
        }
        setSupportActionBar(binding.activityToolbar)
        showCloseIcon()

        if (isTablet(this)) {
            // The dialog takes 80% of each screen dimension, for example a 1200x1920 display gives
            // a 960x1536 window. The toolbar and bottom actions are hidden in this mode.
            val width = resources.displayMetrics.widthPixels * 0.8
            val height = resources.displayMetrics.heightPixels * 0.8
            window.setLayout(width.toInt(), height.toInt())
            binding.bottomActionsContainer.visibility = View.GONE
            binding.activityToolbar.visibility = View.GONE
            binding.listNameEdittextContainer
                .background = ContextCompat.getDrawable(this, R.drawable.background_rounded)
        }

        setContentView(binding.root)

        // Collection is suspended while the activity is below STARTED, so no view updates happen
        // in the background.
        lifecycleScope.launchWhenStarted {
            viewModel.viewState.collect { renderUiState(it) }
        }
        title = getString(R.string.LISTS_NEW_LIST)

        with(viewModel) {
            // A missing resource id or edit list arrives as null, while a missing cover URL
            // becomes an empty string.
            loadData(
                intent.getStringExtra(ARG_RESOURCE_ID),
                intent.getStringExtra(ARG_COVER_URL).orEmpty(),
                intent.getParcelableExtra(ARG_EDIT_LIST)
            )
        }
        bindListeners()
    }

    private fun bindListeners() {
        with(viewModel) {

            onClickSelectCover.observe(this@EditUserListActivity) {
                onClickSelectCover(this@EditUserListActivity, it)
            }
            // The CompoundButton and its state are passed through to the companion handler, which
            // only reacts to the checked value.
            binding.isPublicListSwitch.setOnCheckedChangeListener { button, checked ->
                onPublicListChecked(button, checked)
            }
        }
    }

    override fun onDestroy() {
        // Binding is released before the superclass tears down the activity, so layout observers
        // stop first.
        binding.unbind()
        super.onDestroy()
    }

    fun renderUiState(uiState: EditUserListViewModel.UiState) {
        when {
            uiState == EditUserListViewModel.UiState.Failure -> {
                binding.loadingSpinner.visibility = View.GONE
                showErrorResId(R.string.REUSABLE_KEY_GENERIC_ERROR)
            }

            uiState == EditUserListViewModel.UiState.EmptyTitleError -> {
                binding.loadingSpinner.visibility = View.GONE
                // The view model is notified before the error is shown, so this error is not
                // treated as the current state again.
                viewModel.changeUiState()
                showErrorResId(R.string.LISTS_ERROR_EMPTY_TITLE)
            }

            uiState == EditUserListViewModel.UiState.Loading -> {
                binding.loadingSpinner.visibility = View.VISIBLE
            }

            uiState == EditUserListViewModel.UiState.Idle -> {
                binding.loadingSpinner.visibility = View.GONE
            }

            uiState is EditUserListViewModel.UiState.Saved -> {
                binding.loadingSpinner.visibility = View.GONE
                val intentResult = Intent()
                // The caller reads this flag from the result to decide whether its list needs
                // reloading.
                intentResult.putExtra("key_arg_refresh_list", uiState.refreshList)
                setResult(Activity.RESULT_OK, intentResult)
                finish()
            }

            uiState == EditUserListViewModel.UiState.Cancelled -> {
                // The spinner is left as it is because the activity finishes straight away.
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        }
    }

    companion object {
        private const val ARG_RESOURCE_ID = "key_arg_resource_id"
        private const val ARG_COVER_URL = "key_arg_cover_url"
        private const val ARG_EDIT_LIST = "key_arg_edit_list"

        private fun onClickSelectCover(
            activity: EditUserListActivity,
            coverList: OneShot<List<String>>
        ) {
            // A null result means this event was already handled, so the picker opens only once
            // per event even if the observer fires again.
            coverList.consume()?.let { validCovers ->
                val covers = ArrayList<String>()
                covers.addAll(validCovers)
                // The covers are copied into an ArrayList, and the current selection index is
                // passed along with them.
                val coverPickerDialog = CoverPickerDialog
                    .newInstance(
                        covers,
                        activity.viewModel.selectedCoverIdx
                    )
                // Choosing a cover updates the view model and closes the picker in a single step.
                coverPickerDialog.setOnCoverSelected {
                    activity.viewModel.changeSelectedCover(it)
                    coverPickerDialog.dismiss()
                }

                coverPickerDialog.show(
                    activity.supportFragmentManager, coverPickerDialog.javaClass.name
                )
            }
        }

        private fun onPublicListChecked(button: CompoundButton, checked: Boolean) {
            // Only turning the switch on is logged, and switching it off sends nothing.
            if (checked) {
                AnalyticsTracker.getInstance().apply {
                    trackEvent("EVENT_MARK_AS_PUBLIC_LIST")
                }
            }
        }

        /**
         * All arguments are optional, and each one is stored even when null, which onCreate then
         * reads back as absent.
         */
        fun createIntent(
            context: Context,
            resourceId: String? = null,
            coverUrl: String? = null,
            editList: UserList? = null
        ): Intent {
            val intent = Intent(context, EditUserListActivity::class.java)
            intent.putExtra(ARG_RESOURCE_ID, resourceId)
            intent.putExtra(ARG_COVER_URL, coverUrl)
            intent.putExtra(ARG_EDIT_LIST, editList)

            return intent
        }
    }
}
