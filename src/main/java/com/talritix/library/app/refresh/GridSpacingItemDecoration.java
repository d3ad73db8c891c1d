/*
 * Splits horizontalSpacing between neighbouring columns so that each cell gives up the same total
 * width, and adds verticalSpacing above every row but the first.
 */
package com.talritix.library.app.refresh;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格列表的间距：列之间 horizontalSpacing，行之间 verticalSpacing，四周不留
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int horizontalSpacing;
    private final int verticalSpacing;

    public GridSpacingItemDecoration(int spanCount, int horizontalSpacing, int verticalSpacing) {
        this.spanCount = spanCount;
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Skips a view with no adapter position (-1), and a spanCount of zero or less, which would
        // otherwise divide by zero.
        if (position < 0 || spanCount <= 0) {
            return;
        }
        int column = position % spanCount;
        // For 3 columns and a spacing of 30: column 0 gets left 0 and right 20, column 1 gets 10
        // and 10, column 2 gets 20 and 0. Each gap then totals 30 and each cell loses 20.
        outRect.left = column * horizontalSpacing / spanCount;
        outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount;
        // Only the first spanCount positions skip the top gap, so the grid has no space above its
        // first row.
        if (position >= spanCount) {
            outRect.top = verticalSpacing;
        }
    }
}
