package app.utils

import android.content.Context
import android.widget.EditText
import velvitro.reader.utils.ColorUtils

/**
 * Helpers for text fields and the device type the screens lay themselves out for.
 */
object EditTextUtils {

    @JvmStatic
    fun isTablet(context: Context): Boolean = ColorUtils.isTablet(context)

    /**
     * A read-only field takes no focus or typing; flags is the input type it gets.
     */
    @JvmStatic
    fun setReadOnly(isEditText: EditText, readOnly: Boolean, flags: Int) {
        // Focus, touch focus and cursor change together, so a read-only field cannot be entered by
        // a tap either.
        isEditText.isFocusable = !readOnly
        isEditText.isFocusableInTouchMode = !readOnly
        isEditText.isCursorVisible = !readOnly
        // The input type is set whatever readOnly is, so the caller picks the flags for both
        // states.
        isEditText.inputType = flags
    }
}
