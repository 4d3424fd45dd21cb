package velvitro.reader.suggestPurchase.view.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Shows the state of a purchase suggestion by its name.
 */
public class SuggestPurchaseStatusTextView extends AppCompatTextView {
    /**
     * Three constructors so the view can be made from code, from XML, or from XML with a style.
     */
    public SuggestPurchaseStatusTextView(Context context) {
        super(context);
    }

    public SuggestPurchaseStatusTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuggestPurchaseStatusTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The status text is shown as given; no mapping or formatting is applied.
     */
    public void setStatus(String status) {
        setText(status);
    }
}
