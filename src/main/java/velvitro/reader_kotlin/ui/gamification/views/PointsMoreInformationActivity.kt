/*
 * Shows the points "more information" screen, as a dialog-styled window on tablets. onCreate picks
 * the theme, inflates the data-bound layout, hands it the injected view model, asks that model to
 * load its content and makes the close button finish the activity.
 */
package velvitro.reader_kotlin.ui.gamification.views

import android.os.Bundle
import android.view.View
import app.core.extensions.isTablet
import app.ui.base.activity.BaseActivity
import app.reader.databinding.ActivityPointsMoreInformationBinding
import es.velvitro.librarium.R
import velvitro.reader_kotlin.ui.gamification.viewmodels.PointsMoreInformationViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class PointsMoreInformationActivity : BaseActivity() {

    private lateinit var binding: ActivityPointsMoreInformationBinding
    private val viewModel by viewModel<PointsMoreInformationViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // On tablets the screen is shown as a dialog that only closes through its button
        if (this.isTablet()) {
            setFinishOnTouchOutside(false)
            // The theme is set before super.onCreate and setContentView so the window and inflated
            // views are built with the dialog style.
            setTheme(R.style.AppTheme_Dialog)

        }
        super.onCreate(savedInstanceState)
        binding = ActivityPointsMoreInformationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        // This runs on every onCreate, so the content is requested again whenever the activity is
        // recreated.
        viewModel.loadMoreInformation()
        showSuggestCloseIcon()
        bindCloseButton()
    }

    private fun bindCloseButton() {
        binding.buttonClose.setOnClickListener(this::onCloseClicked)
    }

    private fun onCloseClicked(view: View) {
        finish()
    }
}
