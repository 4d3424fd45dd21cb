package velvitro.reader.utils.widgets;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * The app's alert dialog builder: BaseActivity keeps one and sets title, message and buttons on it
 * before each show().
 */
public class CustomAlertDialog extends AlertDialog.Builder {

    /**
     * Adds nothing to AlertDialog.Builder.
     */
    public CustomAlertDialog(Context context) {
        super(context);
    }
}
