/*
 * Inflates a native ad layout into itself and exposes the ad container frame and a countdown close
 * control. Callers put the ad view into getAdContainer, then drive the same CountCloseView through
 * setCountDown and setCloseListener.
 */
package com.zaltafen.taoparadise.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.zaltafen.taoparadise.R;

public class ADNativeView extends LinearLayout {
    private FrameLayout mAdContainer;
    private CountCloseView mCountCloseiew;

    public ADNativeView(Context context) {
        super(context);
        init(context);
    }

    public ADNativeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
    private void init(Context context) {
        // The two lookups must run after inflating into this view, because findViewById searches
        // only this view's children.
        LayoutInflater.from(context).inflate(R.layout.layout_native_ad, this);
        mCountCloseiew = findViewById(R.id.count_close_view);
        mAdContainer = findViewById(R.id.layout_ad_container);
    }

    public FrameLayout getAdContainer() {
        return mAdContainer;
    }

    public void setCloseListener(View.OnClickListener listener) {
        mCountCloseiew.setOnClickListener(listener);
    }

    public void setCountDown(int secondsLeft) {
        mCountCloseiew.countDown(secondsLeft);
    }
}
