package velvitro.reader.galleryImages.view.adapters.model;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * One photo of the gallery (layout item_gallery_photo): its container, the photo and the overlay
 * shown while the photo is selected, bound by ButterKnife.
 */
public class GalleryItemViewHolder extends RecyclerView.ViewHolder {
    View container;
    ImageView photoView;
    View backgroundSelected;

    /**
     * This is kept from the bind in the constructor for unbind().
     */
    private final Unbinder unbinder;

    public GalleryItemViewHolder(View itemView) {
        super(itemView);
        // The holder's own fields are the target of this bind.
        unbinder = ButterKnife.bind(this, itemView);
    }

    /**
     * Releases what bind set up; call it once the holder is no longer used.
     */
    public void unbind() {
        unbinder.unbind();
    }
}
