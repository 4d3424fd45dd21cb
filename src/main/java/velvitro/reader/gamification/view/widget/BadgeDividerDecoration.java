/*
 * Draws a horizontal line under the badge list's rows, skipping the row that shows the adapter's
 * last item. The constructor loads the divider drawable, and onDraw, which RecyclerView calls
 * before drawing the children, positions that drawable under each attached child in turn and
 * paints it on the list's canvas.
 */
package velvitro.reader.gamification.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import es.velvitro.librarium.R;

import velvitro.reader.utils.ColorUtils;

public class BadgeDividerDecoration extends RecyclerView.ItemDecoration {

    private Drawable divider;

    public BadgeDividerDecoration(Context context) {
        divider = ContextCompat.getDrawable(context, R.drawable.line_divider_badge);
        InsetDrawable inset;

        inset = new InsetDrawable(divider, (int) ColorUtils.dpToPx(16.0F), 0, (int) ColorUtils.dpToPx(16.0F), 0);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context,
                DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(inset);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent,
                    RecyclerView.State state) {
        // Fixed 27 px margin on both sides; right mirrors it, so on a 300 px wide list the line
        // runs from x 27 to x 273.
        int left = 27;
        int right = parent.getWidth() - left;
        // size is the adapter's count; the attached children are walked by index, and the one
        // that shows the adapter's last position gets no divider.
        int size = parent.getAdapter().getItemCount();
        // Draw the divider below every item except the last one
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAdapterPosition(parent.getChildAt(i)) != size - 1) {
                View child = parent.getChildAt(i);
                if (child != null) {
                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                            .getLayoutParams();
                    // The line starts right under the child's bottom margin and is as tall as the
                    // drawable's intrinsic height, so bounds are recomputed for every child.
                    int top = child.getBottom() + params.bottomMargin;
                    int bottom = top + divider.getIntrinsicHeight();
                    divider.setBounds(left, top, right, bottom);
                    divider.draw(canvas);
                }
            }
        }
    }
}
