/*
 * Inflates the gallery photo item layout and checks that the holder keeps the root as its
 * container and the photo and selection views found by id, and that unbind sets the photo view
 * reference back to null.
 */
package velvitro.reader.galleryImages.view.adapters.model

import android.view.LayoutInflater
import es.velvitro.librarium.R
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 20: the gallery item holder binds its three views from its layout and unbinds them. */
@RunWith(RobolectricTestRunner::class)
class GalleryItemViewHolderTest {

    @Test
    fun bindsContainerPhotoAndSelectionThenUnbinds() {
        val view = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.item_gallery_photo, null)
        val holder = GalleryItemViewHolder(view)

        assertSame(view, holder.container)
        assertSame(view.findViewById(R.id.photo_view), holder.photoView)
        assertSame(view.findViewById(R.id.background_selected), holder.backgroundSelected)
        holder.unbind()
        assertNull(holder.photoView)
    }
}
