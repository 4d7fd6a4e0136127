/*
 * Reserves a fixed-size gap after RecyclerView items and paints a divider in it, for vertical or
 * horizontal lists. getItemOffsets reserves each gap and onDrawOver paints it. Both ask
 * notDrawDivider, so leading skipped items, and the last item unless enabled, get neither a gap
 * nor a divider. Instances come only from Builder, whose color setters resolve resource ids.
 */
package com.zaltafen.taoparadise.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualerix.commonlibrary.util.AppContext;

public class CustomLinearItemDecoration extends RecyclerView.ItemDecoration {

    public static final String TAG = "CustomLinearItemDecoration";

    /**
     * Compared with LinearLayoutManager.VERTICAL; any other value is handled as horizontal.
     */
    private int mOrientation;
    /**
     * Gap thickness in pixels, below each item when vertical and to its right when horizontal.
     */
    private int mSpan;
    /**
     * Inset of the divider from both ends of the gap; a nonzero value also fills the whole gap
     * with the background color first.
     */
    private int mPadding;
    /**
     * Number of leading adapter positions, such as a header, that get no gap.
     */
    private int mSkipCount;
    private boolean mShowLastDivider;

    private final Paint mBgPaint;
    private final Paint mDividerPaint;

    /**
     * 绘制水平方向
     */
    private void drawHorizontal(Canvas canvas, RecyclerView parent) {
        int top = parent.getPaddingTop();
        int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();

        int i = 0;
        int childCount = parent.getChildCount();
        while (i < childCount) {
            View childView = parent.getChildAt(i);
            if (notDrawDivider(parent, childView)) {
                ++i;
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) childView.getLayoutParams();
            final int left = childView.getRight() + params.rightMargin;
            final int right = left + mSpan;
            if (mPadding != 0) {
                canvas.drawRect(left, top, right, bottom, mBgPaint);
            }
            // Example: a parent 200 high with no padding, and mPadding 20, gives a background over
            // y 0 to 200 and a divider over y 20 to 180, both mSpan wide.
            canvas.drawRect(left, top + mPadding, right, bottom - mPadding, mDividerPaint);
            ++i;
        }
    }

    /**
     * 绘制垂直方向
     */
    private void drawVertical(Canvas canvas, RecyclerView parent) {
        int left = parent.getPaddingLeft();
        int right = parent.getMeasuredWidth() - parent.getPaddingRight();

        int i = 0;
        int childCount = parent.getChildCount();
        while (i < childCount) {
            View childView = parent.getChildAt(i);
            if (notDrawDivider(parent, childView)) {
                ++i;
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) childView.getLayoutParams();
            final int top = childView.getBottom() + params.bottomMargin;
            final int bottom = top + mSpan;
            if (mPadding != 0) {
                canvas.drawRect(left, top, right, bottom, mBgPaint);
            }
            // Example: a parent 1080 wide with no padding, and mPadding 30, gives a background
            // over x 0 to 1080 and a divider over x 30 to 1050.
            canvas.drawRect(left + mPadding, top, right - mPadding, bottom, mDividerPaint);

            ++i;
        }
    }

    /**
     * Runs for each child in both offset and drawing passes; throws when the RecyclerView has no
     * adapter.
     */
    private boolean notDrawDivider(RecyclerView parent, View child) {
        // 获取适配器
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null) {
            throw new IllegalArgumentException("should set adapter first");
        }

        // 跳过前面的条目
        int itemPosition = parent.getChildViewHolder(child).getAdapterPosition();
        if (itemPosition < mSkipCount) {
            return true;
        }

        // 是否显示最后的分割线
        int itemCount = adapter.getItemCount();
        return itemPosition == itemCount - 1 && !mShowLastDivider;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect,
                               @NonNull View view,
                               @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Skipped items get a zero inset, so no space is left after them, matching the drawing
        // passes, which draw nothing there.
        int span = mSpan;
        if (notDrawDivider(parent, view)) {
            span = 0;
        }
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, span);
        } else {
            outRect.set(0, 0, span, 0);
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas canvas,
                           @NonNull RecyclerView parent,
                           @NonNull RecyclerView.State state) {
        // onDrawOver runs after the children are drawn, so dividers paint on top of any item
        // content.
        super.onDrawOver(canvas, parent, state);
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            drawVertical(canvas, parent);
        } else {
            drawHorizontal(canvas, parent);
        }
    }

    private CustomLinearItemDecoration(int orientation,
                                       int span,
                                       int bgColor,
                                       int padding,
                                       int dividerColor,
                                       boolean showLastDivider,
                                       int skipCount) {
        mOrientation = orientation;
        mSpan = span;
        mPadding = padding;
        mShowLastDivider = showLastDivider;
        mSkipCount = skipCount;


        // The background paint is used only when padding is nonzero; both paints use fill style so
        // each drawRect fills its strip.
        mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBgPaint.setColor(bgColor);
        mBgPaint.setStyle(Paint.Style.FILL);

        mDividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mDividerPaint.setColor(dividerColor);
        mDividerPaint.setStyle(Paint.Style.FILL);
    }

    public static class Builder {
        /**
         * Defaults: vertical, zero span and padding, color 0 (fully transparent), no last divider
         * and no skipped items.
         */
        private int mOrientation = LinearLayoutManager.VERTICAL;
        private int mSpan;
        private int mBgColor;
        private int mPadding;
        private int mDividerColor;
        private boolean mShowLastDivider;
        private int mSkipCount;

        public CustomLinearItemDecoration builder() {
            return new CustomLinearItemDecoration(mOrientation,
                    mSpan,
                    mBgColor,
                    mPadding,
                    mDividerColor,
                    mShowLastDivider,
                    mSkipCount);
        }

        public Builder setOrientation(int orientation) {
            mOrientation = orientation;
            return this;
        }

        public Builder setSpan(int span) {
            mSpan = span;
            return this;
        }

        /**
         * Takes a color resource id and resolves it at once through the app-wide context.
         */
        public Builder setBgColor(@ColorRes int bgColor) {
            Context context = AppContext.getContext();
            mBgColor = ContextCompat.getColor(context, bgColor);
            return this;
        }

        public Builder setPadding(int padding) {
            mPadding = padding;
            return this;
        }

        /**
         * Treated as a color resource id, like setBgColor, not as a color value.
         */
        public Builder setDividerColor(int dividerColor) {
            Context context = AppContext.getContext();
            mDividerColor = ContextCompat.getColor(context, dividerColor);
            return this;
        }

        public Builder setShowLastDivider(boolean show) {
            mShowLastDivider = show;
            return this;
        }

        /**
         * Shares mSkipCount with setSkipCount, so whichever of the two is called last wins.
         */
        public Builder setHasHeaderLayout(boolean hasHeaderLayout) {
            mSkipCount = hasHeaderLayout ? 1 : 0;
            return this;
        }

        public Builder setSkipCount(int skipCount) {
            mSkipCount = skipCount;
            return this;
        }
    }



}
