/*
 * Connects a GalleryItemViewHolder to the views of its item layout: the constructor looks up three
 * views by id in the given root and stores them on the holder, and unbind clears those fields
 * again.
 */
package velvitro.reader.galleryImages.view.adapters.model;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import es.velvitro.librarium.R;

public class GalleryItemViewHolder_ViewBinding implements Unbinder {
  private GalleryItemViewHolder target;

  public GalleryItemViewHolder_ViewBinding(GalleryItemViewHolder target, View source) {
    this.target = target;
    target.container = Utils.findRequiredView(source, R.id.container_photo_view, "field 'container'");
    target.photoView = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'photoView'", ImageView.class);
    target.backgroundSelected = Utils.findRequiredView(source, R.id.background_selected, "field 'backgroundSelected'");
  }

  @Override
  public void unbind() {
    GalleryItemViewHolder target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.container = null;
    target.photoView = null;
    target.backgroundSelected = null;
  }
}
