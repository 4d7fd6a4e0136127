/*
 * Draws a drawable-based tab indicator under a TabLayout and slides it horizontally to follow the
 * selected tab. setupWithTabLayout hides the TabLayout's own indicator, listens for tab selection
 * and mirrors its horizontal scroll. setupWithViewPager feeds page scroll offsets into
 * calcIndicatorCenter so the indicator glides between tabs during swipes. Tab and page selection
 * drive each other, each side acting only when the other's position differs, and onDraw paints the
 * drawable around the stored centre.
 */
package com.qualerix.baselibrary.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.qualerix.baselibrary.R;

public class ShapeIndicatorView2 extends View implements TabLayout.OnTabSelectedListener {

    /**
     * X coordinate of the indicator's centre; 0 or less means nothing has been computed yet, so
     * drawPath draws nothing.
     */
    private int mIndicatorCenter;

    /**
     * Drawable resource painted as the indicator, taken from the background attribute and falling
     * back to R.mipmap.bg_indicator.
     */
    private int mBgIndicator;

    protected TabLayout mTabLayout;

    private ViewPager2 mViewPager;

    public ShapeIndicatorView2(Context context){
        this(context,null);
    }

    public ShapeIndicatorView2(Context context, AttributeSet attrs){
        this(context, attrs,0);
    }

    public ShapeIndicatorView2(Context context, AttributeSet attrs,int defStyleAttr){
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ShapeIndicatorView,defStyleAttr,0);
        mBgIndicator = typedArray.getResourceId(R.styleable.ShapeIndicatorView_background,R.mipmap.bg_indicator);
        typedArray.recycle();
    }


    /**
     *
     * @param position 当前Tab选中下标
     * @param positionOffset 位置的偏移百分比
     */
    protected void calcIndicatorCenter(int position,float positionOffset){
        // tabView is dereferenced inside post, so position must name an existing tab child and the
        // TabLayout must already be set.
        View tabView = getTabViewByPosition(position);
        // The work is posted to the tab view so it runs later on the main thread, after queued
        // layout, when getLeft and getRight hold laid-out edges.
        tabView.post(() -> {
            int leftMargin = 0;
            int rightMargin = 0;
            if(mTabLayout!=null){
                // The TabLayout's parent must be a FrameLayout, since its layout params are cast
                // to FrameLayout.LayoutParams.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mTabLayout.getLayoutParams();
                leftMargin = layoutParams.leftMargin;
                rightMargin = layoutParams.rightMargin;
            }

            int itemLeft = tabView.getLeft();
            int itemRight = tabView.getRight();

            int distanceLeft;
            int distanceRight;
            // Mid-swipe, both edges are interpolated toward the next tab. Example: offset 0.25,
            // current tab 100 to 200 and next tab 200 to 300 give left 125, right 225 and centre
            // 175.
            if(positionOffset > 0 && position < mTabLayout.getTabCount()-1 ){
                /* 获取 position + 1 对应的 自定义Tab */
                View nextTabView = getTabViewByPosition(position+1);

                float left = positionOffset*nextTabView.getLeft();
                float right = positionOffset*nextTabView.getRight();

                distanceLeft = (int) (left + (1-positionOffset)*itemLeft);
                distanceRight = (int) (right + (1-positionOffset)*itemRight);
            }else{
                // Offset 0, or the last tab, uses the current tab's edges unchanged.
                distanceLeft = itemLeft;
                distanceRight = itemRight;
            }
            // The left margin is added after halving the edges. Example: edges 150 and 250 with
            // left margin 16 give (150+250)/2+16 = 216.
            mIndicatorCenter = (distanceLeft + distanceRight)/2 + leftMargin;
            invalidate();
        });
    }

    private void drawPath(Canvas canvas){
        if(mIndicatorCenter<=0){
            return;
        }
        int count = canvas.save();

        // The drawable is looked up on every draw, so a resource set with setBgIndicator shows on
        // the next redraw.
        Drawable drawable = ContextCompat.getDrawable(getContext(),mBgIndicator);
        int drawableWidth = drawable.getIntrinsicWidth();

        // The drawable keeps its intrinsic width, is centred on mIndicatorCenter and spans the
        // full canvas height. Example: centre 216 and width 40 give bounds 196 to 236.
        float start = mIndicatorCenter - drawableWidth/2.0f;
        float end = mIndicatorCenter + drawableWidth/2.0f;
        drawable.setBounds((int)start, 0, (int)end,canvas.getHeight());
        drawable.draw(canvas);

        canvas.restoreToCount(count);
    }

    /**
     * 获取Tab的自定义View
     */
    private View getTabViewByPosition(int position){
        View tabView = null;
        if(mTabLayout!=null && mTabLayout.getTabCount()>0){

            // The TabLayout's first child is the strip holding one view per tab; null comes back
            // with no TabLayout, no tabs, or a position past the strip's children.
            ViewGroup tabStrip = (ViewGroup) mTabLayout.getChildAt(0);
            if(tabStrip!=null){
                View view = tabStrip.getChildAt(position);
                if(view!=null){
                    tabView = view;
                }
            }
        }
        return tabView;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawPath(canvas);
    }

    /**
     * TabLayout的 item 选中回调
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if(mViewPager!=null){
            int currItem = tab.getPosition();
            // Moving the pager only on a mismatch stops a loop with onPageSelected; the pager's
            // scroll callbacks then move the indicator.
            if(currItem != mViewPager.getCurrentItem()){
                mViewPager.setCurrentItem(currItem);
            }
        }else{
            // Without a pager the indicator jumps straight to the tab with zero offset.
            calcIndicatorCenter(tab.getPosition(),0);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    public void setBgIndicator(int resId){
        mBgIndicator = resId;
    }

    /**
     * 这个是给 {@link TabLayout} 添加一个选中回调
     */
    public void setupWithTabLayout(TabLayout tabLayout){
        mTabLayout = tabLayout;
        tabLayout.setSelectedTabIndicatorColor(Color.TRANSPARENT);
        tabLayout.addOnTabSelectedListener(this);

        // Tab edges are in the scrolling strip's coordinates, so this view scrolls to the
        // TabLayout's offset to keep the indicator under the tab.
        tabLayout.getViewTreeObserver()
                .addOnScrollChangedListener(() -> {
                    int scrollX = mTabLayout.getScrollX();
                    int scrollY = mTabLayout.getScrollY();
                    if(scrollX!=ShapeIndicatorView2.this.getScrollX()){
                        ShapeIndicatorView2.this.scrollTo(scrollX,scrollY);
                    }
                });
        ViewCompat.setElevation(ShapeIndicatorView2.this, ViewCompat.getElevation(mTabLayout));

        // mTabLayout must be assigned before this loop, which reads it; only tabs present now lose
        // their backgrounds.
        for(int i=0;i<tabLayout.getTabCount();i++){
            View view = getTabViewByPosition(i);
            view.setBackgroundResource(0);
        }
    }

    /**
     * 给 ViewPager 添加一个 OnPageChangeCallback
     */
    public void setupWithViewPager(ViewPager2 viewPager2){
        mViewPager = viewPager2;
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                calcIndicatorCenter(position,positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // onPageSelected reads mTabLayout, so setupWithTabLayout must run first; selecting
                // only on a mismatch pairs with the check in onTabSelected.
                if(mTabLayout.getSelectedTabPosition() != position){
                    mTabLayout.getTabAt(position).select();
                }
            }
        });
    }
}
