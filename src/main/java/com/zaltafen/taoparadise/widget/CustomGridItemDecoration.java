package com.zaltafen.taoparadise.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualerix.commonlibrary.util.AppContext;

/**
 * Grid spacing for a GridLayoutManager: offsets reserve the gaps and onDrawOver paints them. The
 * first mSkipCount positions, such as a header, get no spacing, and columns are counted from the
 * first position after them.
 */
public class CustomGridItemDecoration extends RecyclerView.ItemDecoration {

    public static final String TAG = "CustomGridItemDecoration";

    private int mVerticalSpan;
    private int mHorizontalSpan;
    private boolean mShowLastDivider;
    private int mSkipCount;

    private final Paint mDividerPaint;

    /**
     * 绘制水平方向
     */
    private void drawHorizontal(RecyclerView parent, Canvas canvas) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            if (notDrawDivider(parent, child)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Bar sits below the child, mHorizontalSpan tall and as wide as the child plus its
            // margins.
            int top = child.getBottom() + params.bottomMargin;
            int left = child.getLeft() - params.leftMargin;
            int right = child.getRight() + params.rightMargin;
            int bottom = top + mHorizontalSpan;
            canvas.drawRect(left, top, right, bottom, mDividerPaint);
        }

    }

    /**
     * 绘制垂直方向
     */
    private void drawVertical(RecyclerView parent, Canvas canvas) {
        int childCount = parent.getChildCount();
        // The cast requires a GridLayoutManager; any other layout manager throws
        // ClassCastException.
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int itemPosition = parent.getChildViewHolder(child).getAdapterPosition();
            // 跳过前面的索引
            if (itemPosition < mSkipCount) {
                continue;
            }
            // 每组的最后一个不绘制在右边
            if ((itemPosition + 1 - mSkipCount) % spanCount == 0) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Bar fills the right-hand gap and extends down by mHorizontalSpan so it meets the bar
            // below.
            int left = child.getRight() + params.rightMargin;
            int top = child.getTop() - params.topMargin;
            int bottom = child.getBottom() + params.bottomMargin + mHorizontalSpan;
            int right = left + mVerticalSpan;
            canvas.drawRect(left, top, right, bottom, mDividerPaint);
        }
    }

    private boolean isLastRow(RecyclerView parent, int itemPosition) {
        itemPosition = itemPosition - mSkipCount;
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        int adapterItemCount = parent.getAdapter().getItemCount();
        // overRow is the number of items in a partial last row. With no skipped items, 10 items in
        // 3 spans give overRow 1, so only index 9 is last row; 9 items give overRow 0, so indices
        // 6 to 8 are.
        int overRow = adapterItemCount % spanCount;
        if (overRow == 0) {
            if (itemPosition < adapterItemCount - spanCount) {
                return false;
            }
        } else {
            if (itemPosition < adapterItemCount - overRow) {
                return false;
            }
        }
        return true;
    }

    private boolean notDrawDivider(RecyclerView parent, View child) {
        int itemPosition = parent.getChildViewHolder(child).getAdapterPosition();
        // 跳过前面的索引不绘制
        if (itemPosition < mSkipCount) {
            return true;
        }
        // 判断是否是最后一行
        boolean isLastRow = isLastRow(parent, itemPosition);
        // True for skipped items, and for the last row unless mShowLastDivider is set.
        return isLastRow && !mShowLastDivider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        int spanCount = layoutManager.getSpanCount();
        int itemPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        if (itemPosition < mSkipCount) { // 跳过前面的索引直接布局
            outRect.set(0, 0, 0, 0);
            return;
        }
        // Extra columns a wide item covers beyond its first.
        int extraSize = layoutManager.getSpanSizeLookup().getSpanSize(itemPosition) - 1;
        int currentColumn = (itemPosition - mSkipCount) % spanCount;

        // Each item gives up the same total width, so columns stay equal. E.g. span 12 with 3
        // columns gives left/right offsets 0/8, 4/4 and 8/0, and neighbouring offsets add up to
        // 12.
        int leftOffset = mVerticalSpan * currentColumn / spanCount;
        int rightOffset = mVerticalSpan - (currentColumn + 1 + extraSize) * mVerticalSpan / spanCount;
        // No bottom space where no horizontal bar is drawn, matching drawHorizontal.
        outRect.set(leftOffset, 0, rightOffset, notDrawDivider(parent, view) ? 0 : mHorizontalSpan);
    }

    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);

        // A zero span draws nothing in that direction.
        if (mHorizontalSpan > 0) {
            drawHorizontal(parent, canvas);
        }

        if (mVerticalSpan > 0) {
            drawVertical(parent, canvas);
        }
    }

    private CustomGridItemDecoration(int verticalSpan,
                                     int horizontalSpan,
                                     int color,
                                     boolean showLastDivider,
                                     int skipCount) {
        mVerticalSpan = verticalSpan;
        mHorizontalSpan = horizontalSpan;
        mShowLastDivider = showLastDivider;
        mSkipCount = skipCount;

        mDividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mDividerPaint.setColor(color);
        mDividerPaint.setStyle(Paint.Style.FILL);
    }

    public static class Builder {
        private int mVerticalSpan;
        private int mHorizontalSpan;
        private int mColor;
        private boolean mShowLastDivider;
        private int mSkipCount;

        public Builder setSkipCount(int skipCount) {
            this.mSkipCount = skipCount;
            return this;
        }
        public Builder setVerticalSpan(int verticalSpan) {
            this.mVerticalSpan = verticalSpan;
            return this;
        }

        public Builder setHorizontalSpan(int horizontalSpan) {
            this.mHorizontalSpan = horizontalSpan;
            return this;
        }

        /**
         * Takes a color resource id, resolved once against the application context.
         */
        public Builder setColor(@ColorRes int color) {
            Context context = AppContext.getContext();
            mColor = ContextCompat.getColor(context, color);
            return this;
        }

        public Builder setShowLastDivider(boolean showLastDivider) {
            mShowLastDivider = showLastDivider;
            return this;
        }

        public Builder setHasHeaderLayout(boolean hasHeaderLayout) {
            // Sets the skip count to 1 or 0; whichever skip setter is called last wins.
            mSkipCount = hasHeaderLayout ? 1 : 0;
            return this;
        }

        public CustomGridItemDecoration build() {
            return new CustomGridItemDecoration(mVerticalSpan,
                    mHorizontalSpan,
                    mColor,
                    mShowLastDivider,
                    mSkipCount);
        }
    }
}
