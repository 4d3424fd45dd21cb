package velvitro.reader.utils.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import velvitro.reader.utils.glide.GlideHelper;

/** An image that shows either a drawable resource or a picture loaded from a URL. */
public class SelectableImageView extends AppCompatImageView {

    public SelectableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSelectableImageResource(int resId) {
        setImageResource(resId);
    }

    public void setSelectableImage(String url) {
        // No placeholder resource is given, and the default fade-in is used.
        GlideHelper.getInstance().loadImage(url, this, 0);
    }
}
