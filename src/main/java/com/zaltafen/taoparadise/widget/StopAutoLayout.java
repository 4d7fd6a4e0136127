/*
 * A FrameLayout whose requestChildFocus does nothing, so a child gaining focus is not reported
 * upward.
 */
package com.zaltafen.taoparadise.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

public class StopAutoLayout extends FrameLayout {
    public StopAutoLayout(Context context) {
        super(context);
    }

    public StopAutoLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public StopAutoLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Since super is not called, ancestors such as ScrollView, which scrolls to the focused child,
     * get no request from here.
     */
    @Override
    public void requestChildFocus(View child, View focused) {
        // Focus requests are not passed on to the parent
    }
}
