/*
 * Connects the activity's annotated fields and its click handler to the views inside source, and
 * reads the bound dimension and drawable from source's resources. All binding happens in the
 * constructor. unbind later drops the view references and the click listener, and it may be called
 * only once.
 */
package velvitro.reader.libraryInformationBook.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import es.velvitro.librarium.R;

import velvitro.reader.utils.widgets.ThumbnailImageView;

public class LibraryInformationBookActivity_ViewBinding implements Unbinder {
    private LibraryInformationBookActivity target;
    private View containerInfo;

    public LibraryInformationBookActivity_ViewBinding(LibraryInformationBookActivity target, View source) {
        this.target = target;
        // findRequiredView throws, using the given description, if the layout lacks this id, so a
        // missing view fails at bind time rather than on the first click.
        this.containerInfo = Utils.findRequiredView(source, R.id.container_info, "method 'toggleContainerInfo'");
        target.txAuthor = Utils.findRequiredViewAsType(source, R.id.info_author, "field 'txAuthor'", TextView.class);
        target.txTitle = Utils.findRequiredViewAsType(source, R.id.info_title, "field 'txTitle'", TextView.class);
        target.txPublisher = Utils.findRequiredViewAsType(source, R.id.info_publisher, "field 'txPublisher'", TextView.class);
        target.txResume = Utils.findRequiredViewAsType(source, R.id.info_resume, "field 'txResume'", TextView.class);
        target.thumbnail = Utils.findRequiredViewAsType(source, R.id.info_thumbnail, "field 'thumbnail'", ThumbnailImageView.class);
        // The debouncing listener ignores further clicks until the current one has been handled,
        // so a quick double tap toggles the panel only once.
        Utils.findRequiredView(source, R.id.container_info, "method 'toggleContainerInfo'")
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clicked) {
                        target.toggleContainerInfo();
                    }
                });
        Context context = source.getContext();
        // Reads the dimension converted to whole pixels for the current screen density.
        target.marginInfoBookLeftrightThumbnailview = context.getResources().getDimensionPixelSize(R.dimen.dimen_margin_info_book_left_right_thumbnail_view);
        target.thumbDefault = ContextCompat.getDrawable(context, R.drawable.acsm_thumbnail);
    }

    @Override
    public void unbind() {
        LibraryInformationBookActivity target = this.target;
        // A second call finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Only the view references and the click listener are cleared; the dimension and drawable
        // fields keep their values.
        this.target = null;
        target.txAuthor = null;
        target.txTitle = null;
        target.txPublisher = null;
        target.txResume = null;
        target.thumbnail = null;
        containerInfo.setOnClickListener(null);
        containerInfo = null;
    }
}
