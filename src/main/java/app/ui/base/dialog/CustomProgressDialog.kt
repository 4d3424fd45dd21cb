package app.ui.base.dialog

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatDialog
import app.binding.CustomProgressDialogBinding

/**
 * The app's modal progress dialog: a spinner with a message (layout_custom_progress_dialog). The
 * title is kept as the dialog's title; the message is shown under the spinner.
 */
class CustomProgressDialog(context: Context) : AppCompatDialog(context) {

    /**
     * Inflated with no parent and set as the whole content of the dialog.
     */
    private val binding: CustomProgressDialogBinding =
        CustomProgressDialogBinding.inflate(LayoutInflater.from(context))

    init {
        // Set in init, so the spinner layout is in place before the dialog is first shown.
        setContentView(binding.root)
    }

    fun setMessage(message: CharSequence?) {
        // A null message leaves the text empty.
        binding.tvMessage.text = message
    }
}
