/*
 * A NestedScrollView that stops intercepting a gesture once it moves mostly sideways past the
 * touch slop, which leaves a horizontally scrolling child to handle the drag. ACTION_DOWN records
 * the start point and clears the flag, ACTION_MOVE measures distance from that start, and the flag
 * stays set until ACTION_UP, ACTION_CANCEL or the next ACTION_DOWN.
 */
package com.zaltafen.taoparadise.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.core.widget.NestedScrollView;

public class JudgeNestedScrollView extends NestedScrollView
{
    /**
     * Start point of the current gesture, set only on ACTION_DOWN, so moves are measured from
     * there and not from the previous event.
     */
    private float preX;
    private float preY;
    private boolean isViewPagerDragged;
    /**
     * Scaled to the screen density by ViewConfiguration.
     */
    private float touchSlop;

    public JudgeNestedScrollView(Context context)
    {
        this(context, null);
    }

    public JudgeNestedScrollView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        float x = ev.getX();
        float y = ev.getY();
        switch (ev.getAction())
        {
            case MotionEvent.ACTION_MOVE:
                // Once the flag is set, every further move in the gesture returns false without
                // reaching the scroll view's own interception.
                if (isViewPagerDragged)
                {
                    return false;
                }
                float xDiff = Math.abs(preX - x);
                float yDiff = Math.abs(preY - y);
                // Example with a slop of 16: a move of 20 sideways and 5 down sets the flag; equal
                // or mostly vertical moves fall through to super.
                if (xDiff > yDiff)
                {
                    if (xDiff > touchSlop)
                    {
                        isViewPagerDragged = true;
                        return false;
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                isViewPagerDragged = false;
                break;
            case MotionEvent.ACTION_DOWN:
                preX = x;
                preY = y;
                isViewPagerDragged = false;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
