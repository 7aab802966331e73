package ir.valmelio.filmozaban;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Keeps grid gaps even so that columns stay equal in width. Its arithmetic matches the part
 * screen's spacing.
 */
public class SearchGridSpacingDecoration extends RecyclerView.ItemDecoration {
    final SearchActivity activity;
    private int spanCount;
    private int spacing;
    private boolean includeEdge;

    public SearchGridSpacingDecoration(SearchActivity activity, int spanCount, int spacing, boolean includeEdge) {
        this.activity = activity;
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        // A position of -1 during a removal gives a negative column.
        int column = position % spanCount; // item column

        if (includeEdge) {
            // Integer division: with spacing 10 and 3 columns, left/right are 10/3, 7/6 and 4/10.
            outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
            outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

            // Only the first row gets a top gap; the other rows are spaced by bottom gaps.
            if (position < spanCount) { // top edge
                outRect.top = spacing;
            }
            outRect.bottom = spacing; // item bottom
        } else {
            // Outer sides get 0. With spacing 10 and 3 columns, left/right are 0/7, 3/4 and 6/0.
            outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
            outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
            // Every row but the first gets a top gap.
            if (position >= spanCount) {
                outRect.top = spacing; // item top
            }
        }
    }
}
