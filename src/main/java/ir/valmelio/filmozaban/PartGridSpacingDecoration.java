/*
 * Adds even spacing around the cells of a grid RecyclerView on the category screen. Each item's
 * column is its adapter position modulo spanCount. Left and right insets are split so that every
 * column loses the same total width.
 */
package ir.valmelio.filmozaban;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class PartGridSpacingDecoration extends RecyclerView.ItemDecoration {
    final PartActivity activity;
    private int spanCount;
    private int spacing;
    private boolean includeEdge;

    public PartGridSpacingDecoration(PartActivity activity, int spanCount, int spacing, boolean includeEdge) {
        this.activity = activity;
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        int column = position % spanCount; // item column

        if (includeEdge) {
            // With edges, take spanCount 3 and spacing 30. Column 0 gets left 30 and right 10,
            // column 1 gets 20 and 20, and column 2 gets 10 and 30. Every outer and inner gap is
            // then 30.
            outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
            outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

            if (position < spanCount) { // top edge
                outRect.top = spacing;
            }
            outRect.bottom = spacing; // item bottom
        } else {
            // Without edges, the same numbers give column 0 left 0 and right 20, column 1 10 and
            // 10, and column 2 20 and 0. Only inner gaps of 30 remain, and only rows after the
            // first get top spacing.
            outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
            outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
            if (position >= spanCount) {
                outRect.top = spacing; // item top
            }
        }
    }
}
