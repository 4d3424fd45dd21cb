package velvitro.reader.utils.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

import core.data.session.PreferencesHandler;

/**
 * The user's logo in the More menu: the initial of the logged-in user's name. refresh() reads the
 * name again from the session; clear() empties the logo.
 */
public class CircleUserLogoView extends AppCompatTextView {

    public CircleUserLogoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        // Filled in on creation, so the initial shows as soon as the layout is inflated.
        refresh();
    }

    public void refresh() {
        // Trimmed so leading spaces do not produce a blank initial.
        String name = new PreferencesHandler(getContext()).getUserName().trim();
        // e.g. "ana" shows "A"; an empty name leaves the logo blank.
        setText(name.isEmpty() ? "" : name.substring(0, 1).toUpperCase(Locale.getDefault()));
    }

    public void clear() {
        setText("");
    }
}
