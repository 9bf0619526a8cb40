/*
 * Gives each grid item left and right insets whose sum is the same in every column, so columns get
 * equal widths with hSpacing between neighbours. Every row except the first gets a top inset of
 * vSpacing.
 */
package com.zalratec.basdo.study.util;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps between the items of a grid: hSpacing between columns, vSpacing between rows.
 */
public class GridSpaceDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int hSpacing;
    private final int vSpacing;

    public GridSpaceDecoration(int spanCount, int hSpacing, int vSpacing) {
        this.spanCount = spanCount;
        this.hSpacing = hSpacing;
        this.vSpacing = vSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // With 3 columns and hSpacing 30, the left/right insets are 0/20 for column 0, 10/10 for
        // column 1 and 20/0 for column 2. Each gap between neighbours is 20 + 10 = 30, and every
        // item gives up 20 in total.
        outRect.left = column * hSpacing / spanCount;
        outRect.right = hSpacing - (column + 1) * hSpacing / spanCount;
        outRect.top = position < spanCount ? 0 : vSpacing;
    }
}
