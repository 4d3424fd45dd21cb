package velvitro.reader.utils.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * The app's button, as the recover-password layout uses it.
 */
public class ButtonView extends AppCompatButton {

    /**
     * Only the XML constructor exists, so the button cannot be built in code from a context alone.
     */
    public ButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
