/*
 * Sets the gap around each RecyclerView item so a grid of spanCount columns gets spacing pixels
 * between items. The column is taken as the adapter position modulo spanCount, and left and right
 * offsets are fractions of spacing chosen by that column, so that the two sides of each gap add up
 * to spacing. With includeEdge the outer edges and every row bottom also get spacing; without it
 * outer edges get none, and rows after the first get a top offset unless onlyVertical is set.
 */
package com.zaltafen.taoparadise.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int                 spacing;
    private int                 spanCount;
    private boolean             includeEdge;
    /**
     * Read only in the non-edge branch, where true drops the top offset; the three-argument
     * constructor leaves it false.
     */
    private boolean             onlyVertical;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge, boolean onlyVertical) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
        this.onlyVertical = onlyVertical;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int          position = parent.getChildAdapterPosition(view);
        // item position
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        int                        spanSize      = 0;
        if (layoutManager instanceof GridLayoutManager) {
            // Holds the span size minus one, that is, the extra columns the item covers; it stays
            // 0 for single-span items and for non-grid layout managers, and only the non-edge
            // right offset uses it.
            spanSize = ((GridLayoutManager) layoutManager).getSpanSizeLookup().getSpanSize(position) - 1;
        }
        int column = position % spanCount; // item column

        if (includeEdge) {
            // Example with spanCount 3 and spacing 30: columns 0, 1 and 2 get left 30, 20, 10 and
            // right 10, 20, 30, so each inner gap is 10+20 or 20+10 = 30 and both outer edges are
            // 30; integer division truncates when spacing is not a multiple of spanCount.
            outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
            outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

            // Only the first row gets a top offset, while every item gets a bottom one, so each
            // row gap is exactly spacing.
            if (position < spanCount) { // top edge
                outRect.top = spacing;
            }
            outRect.bottom = spacing; // item bottom
        } else {
            // Same example without edges: left 0, 10, 20 and right 20, 10, 0, so inner gaps are 30
            // and outer edges 0; an item at column 0 spanning two columns gets right 30 - 2*30/3 =
            // 10.
            outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
            outRect.right = spacing - (column + 1 + spanSize) * spacing / spanCount;
            // Rows after the first get a top offset to separate them from the row above; the first
            // row keeps none.
            if (!onlyVertical && position >= spanCount) {
                outRect.top = spacing; // item top
            }
        }
    }
}
