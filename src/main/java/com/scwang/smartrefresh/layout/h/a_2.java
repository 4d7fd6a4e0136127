/*
 * Ties AppBarLayout collapse state to a scroll listener when the top layout is a
 * CoordinatorLayout. The listener then learns after each offset change whether the bar is fully
 * expanded or fully collapsed.
 */
package com.scwang.smartrefresh.layout.h;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.a.h_2;

/**
 * AppBar滚动帮助类
 */
public class a_2 {

    public static void a(View topLayout, h_2 mRefreshContent, final com.scwang.smartrefresh.layout.g.a_2 mAppBarScrollListener) {
        try {
            if (topLayout instanceof CoordinatorLayout) {
                // Nested scrolling on the object returned by d() is switched off before any bar
                // listener is attached.
                mRefreshContent.d().setEnableNestedScroll(false);
                final ViewGroup group = (ViewGroup) topLayout;
                // The loop scans only direct children, and it registers a listener on every
                // AppBarLayout it finds.
                for (int i = group.getChildCount() - 1; i >= 0; i--) {
                    final View view = group.getChildAt(i);
                    if (view instanceof AppBarLayout) {
                        ((AppBarLayout) view).b(new AppBarLayout.e_2() {
                            @Override
                            public void a(AppBarLayout appBarLayout, int verticalOffset) {
                                // Worked example with a total scroll range of 200: offset 0 gives
                                // top true and bottom false; offset -100 gives both false; offset
                                // -200 gives top false and bottom true.
                                boolean topEnable = verticalOffset >= 0;
                                boolean bottomEnable = appBarLayout.getTotalScrollRange() + verticalOffset <= 0;
                                mAppBarScrollListener.h(topEnable, bottomEnable);
                            }
                        });
                    }
                }
            }
        } catch (Throwable e) {
            // Every Throwable is caught and printed, so this setup never throws to its caller.
            e.printStackTrace();
        }
    }
}
