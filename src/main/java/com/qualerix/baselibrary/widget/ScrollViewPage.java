/*
 * ViewPager whose swiping can be turned off. While sliding is disabled, both touch hooks return
 * false, so the pager neither intercepts nor consumes gestures, while page changes made in code
 * still work. Sliding starts enabled.
 */
package com.qualerix.baselibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class ScrollViewPage extends ViewPager {
    private boolean isSlidingEnable=true;
    private boolean isMeasure=false;
    public ScrollViewPage(@NonNull Context context) {
        super(context);

    }

    public ScrollViewPage(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            // Short-circuits, so the superclass is not consulted when disabled; an exception it
            // throws is printed and treated as not intercepting.
            return isSlidingEnable && super.onInterceptTouchEvent(ev);
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }



    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false while disabled lets the touch go unconsumed by the pager.
        return isSlidingEnable&&super.onTouchEvent(ev);
    }

    public void setSlidingEnable(boolean isSlidingEnable) {
        this.isSlidingEnable = isSlidingEnable;
    }
}
