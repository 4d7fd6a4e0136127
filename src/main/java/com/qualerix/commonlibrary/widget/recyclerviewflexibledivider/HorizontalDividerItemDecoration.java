/*
 * Reserves a bottom gap the height of the line under every row except the last, then paints a
 * rectangle of that height in the gap. The Builder collects the color, size and margins and passes
 * them to the private constructor, so the decoration's values are fixed once it is built.
 */
package com.qualerix.commonlibrary.widget.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a solid line of one colour between the rows of a vertical list, inset by a left and right
 * margin; nothing is drawn after the last row.
 */
public class HorizontalDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint();
    private final int mSize;
    private final int mMarginLeft;
    private final int mMarginRight;

    private HorizontalDividerItemDecoration(Builder builder) {
        // The color defaults to 0, which is fully transparent, so a divider built without color()
        // reserves space but draws nothing visible.
        mPaint.setColor(builder.color);
        mSize = builder.size;
        mMarginLeft = builder.marginLeft;
        mMarginRight = builder.marginRight;
    }

    private boolean isLast(View child, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(child);
        // A view with no adapter position, such as one being removed, counts as last and gets
        // neither space nor line.
        return position == RecyclerView.NO_POSITION || position == parent.getAdapter().getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only the bottom gets an offset; with size 2, each row except the last gets 2 px below
        // it.
        outRect.set(0, 0, 0, isLast(view, parent) ? 0 : mSize);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft() + mMarginLeft;
        // The margins move the line in from the padding: width 1080, padding 0 and margins of 16
        // each draw from 16 to 1064.
        int right = parent.getWidth() - parent.getPaddingRight() - mMarginRight;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Adding translationY keeps the line under rows that move during an item animation.
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            c.drawRect(left, top, right, top + mSize, mPaint);
        }
    }

    public static class Builder {
        private int color;
        /**
         * Thickness used when size() is not called.
         */
        private int size = 1;
        private int marginLeft;
        private int marginRight;

        public Builder(Context context) {
        }

        /** Line colour as a colour int. */
        public Builder color(int color) {
            this.color = color;
            return this;
        }

        /** Line thickness in px. */
        public Builder size(int size) {
            this.size = size;
            return this;
        }

        /** Left and right insets in px. */
        public Builder margin(int leftMargin, int rightMargin) {
            this.marginLeft = leftMargin;
            this.marginRight = rightMargin;
            return this;
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
