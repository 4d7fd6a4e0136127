/*
 * Keeps a tab strip and a ViewPager in step, and moves the inherited indicator from page scroll
 * offsets. Once setupWithViewPager has run, a tab tap moves the pager, the pager's scroll
 * callbacks move the indicator, and a page settling selects its tab. Before that call, tab
 * selection falls back to the parent's handling.
 */
package com.qualerix.baselibrary.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * ShapeIndicatorView2 for a ViewPager: the same indicator under the tab strip, sliding between
 * tabs as the pages scroll.
 */
public class ShapeIndicatorView extends ShapeIndicatorView2 {

    /**
     * Null until setupWithViewPager; onTabSelected checks it to choose between the parent's
     * behaviour and driving the pager.
     */
    private ViewPager mPager;

    public ShapeIndicatorView(Context context) {
        super(context);
    }

    public ShapeIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShapeIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (mPager == null) {
            super.onTabSelected(tab);
        } else if (tab.getPosition() != mPager.getCurrentItem()) {
            mPager.setCurrentItem(tab.getPosition());
        }
    }

    public void setupWithViewPager(ViewPager viewPager) {
        mPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                calcIndicatorCenter(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                // This check breaks the loop. Selecting a tab calls setCurrentItem, which fires
                // onPageSelected for a tab that is already selected, so nothing is selected again.
                if (mTabLayout.getSelectedTabPosition() != position) {
                    mTabLayout.getTabAt(position).select();
                }
            }
        });
    }
}
