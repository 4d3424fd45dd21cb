/*
 * Image loading goes through one lazily created GlideHelper. The three-argument loadImage forwards
 * with animation on. The four-argument one builds a single Glide request that caches on disk, sets
 * the placeholder, optionally drops animation and then starts the load.
 */
package velvitro.reader.utils.glide;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.graphics.drawable.Drawable;

/** Loads images from URLs into image views through Glide. */
public final class GlideHelper {

    private static GlideHelper instance;

    private GlideHelper() {
    }

    /**
     * Synchronized so that two threads calling at once cannot both see null and each build an
     * instance.
     */
    public static synchronized GlideHelper getInstance() {
        if (instance == null) {
            instance = new GlideHelper();
        }
        return instance;
    }

    public void loadImage(String url, ImageView view, int placeholderRes) {
        loadImage(url, view, placeholderRes, true);
    }

    /** The placeholder shows while loading and when loading fails; animate=false drops the fade-in. */
    public void loadImage(String url, ImageView view, int placeholderRes, boolean animate) {
        // Glide.with(view) ties the request to the lifecycle of the screen holding the view, and
        // ALL caches both the fetched data and the decoded result.
        RequestBuilder<Drawable> request = Glide.with(view).load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(placeholderRes)
                .error(placeholderRes);
        if (!animate) {
            request = request.dontAnimate();
        }
        request.into(view);
    }
}
