// Stand-in for AndroidSwipeLayout (com.daimajia.swipe.SwipeLayout), which no registry serves:
// a FrameLayout whose last child (the surface) slides left over its first child (the bottom
// view, placed at the right edge) to show it, and slides back to hide it.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class SwipeLayout extends FrameLayout {
    private boolean mOpen;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void open() {
        slide(true);
    }

    public void close() {
        slide(false);
    }

    private void slide(boolean open) {
        mOpen = open;
        if (getChildCount() > 1) {
            View bottom = getChildAt(0);
            getChildAt(getChildCount() - 1).setTranslationX(open ? -bottom.getWidth() : 0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The bottom view's width is known only now; an item opened earlier slides here.
        slide(mOpen);
    }
}
