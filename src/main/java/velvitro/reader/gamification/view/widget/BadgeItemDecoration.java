/*
 * Gives every badge cell the same margin on all four sides.
 */
package velvitro.reader.gamification.view.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import velvitro.reader.utils.ColorUtils;

/** Spacing between the badges of the two-column grid on tablets. */
public class BadgeItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The 8 dp is converted to pixels and truncated to an int on each call, so neighbouring
        // cells end up two margins apart.
        int space = (int) ColorUtils.dpToPx(8.0F);
        outRect.set(space, space, space, space);
    }
}
