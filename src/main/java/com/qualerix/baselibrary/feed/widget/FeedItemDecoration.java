/*
 * Inserts and paints dividers between adjacent RecyclerView items, asking a caller-supplied
 * DividerDelegate whether each adjacent pair needs one and with what height, colors and side
 * insets. getItemOffsets reserves the gap as a top offset on the lower item, and onDraw paints
 * into that gap for every pair of visible children. Both paths ask the delegate with the same
 * (upper, lower) adapter positions, so a null answer means both no gap and nothing drawn.
 */
package com.qualerix.baselibrary.feed.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.RecyclerView;

public class FeedItemDecoration extends RecyclerView.ItemDecoration {
    private DividerDelegate mDividerDelegate;

    public FeedItemDecoration(Context context, DividerDelegate delegate) {
        this.mDividerDelegate = delegate;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        int pos = parent.getChildAdapterPosition(view);
        // The first adapter item has nothing above it, so it never gets a divider gap.
        if (pos == 0) {
            outRect.set(0, 0, 0, 0);
        } else {
            DividerInfo dividerInfo = mDividerDelegate.getDividerInfo(pos - 1, pos);
            if (dividerInfo == null) {
                outRect.set(0, 0, 0, 0);
            } else {
                // The gap sits on top of the lower item: for the pair (4, 5) with height 2, item 5
                // is pushed down by 2 px.
                outRect.set(0, dividerInfo.height, 0, 0);
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        drawVertical(c, parent);
    }

    private void drawVertical(Canvas canvas, RecyclerView parent) {
        //获取RecyclerView中可见的子view的总个数
        int childCount = parent.getChildCount();
        //从第二个子view开始循环，因为我们是要画出每个view上方的分割线
        for (int i = 1; i < childCount; i++) {
            //获取上一个view
            View preView = parent.getChildAt(i - 1);
            //获取当前的view
            View view = parent.getChildAt(i);
            //获取view的index
            int position = parent.getChildAdapterPosition(preView);
            //返回null表示这两个位置之间不需要画分割线
            DividerInfo dividerInfo = mDividerDelegate.getDividerInfo(position, position + 1);

            if (dividerInfo != null) {
                //绘制分割线的背景颜色
                Paint paint = new Paint();
                paint.setColor(dividerInfo.bgColor);
                // The background fills the whole width of the gap between the two children,
                // whatever its actual size.
                canvas.drawRect(0, preView.getBottom(), canvas.getWidth(), view.getTop(), paint);

                Paint paint1 = new Paint();
                paint1.setColor(dividerInfo.color);
                // The divider color is drawn over the background, inset by the paddings. For
                // example, with a width of 1080, paddingLeft 30 and paddingRight 0, it spans x 30
                // to 1080, leaving the background showing in the first 30 px.
                canvas.drawRect(dividerInfo.paddingLeft, preView.getBottom(), canvas.getWidth() - dividerInfo.paddingRight, view.getTop(), paint1);
            }
        }
    }



    /**
     * Pixel values, with height used only as the reserved gap; the drawing code paints whatever
     * gap lies between the children.
     */
    public static class DividerInfo {
        public @ColorInt
        int color;
        public @ColorInt
        int bgColor;
        public int height;
        public int paddingLeft;
        public int paddingRight;

    }

    public interface DividerDelegate {
        /**
         * position is the upper item and nextPosition the one directly below it; return null for
         * no divider.
         */
        DividerInfo getDividerInfo(int position, int nextPosition);
    }

}
