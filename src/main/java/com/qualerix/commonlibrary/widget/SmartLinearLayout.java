/*
 * A LinearLayout that fixes its height to its width times a ratio, 16:9 by default or taken from
 * the sll ratio attributes that the constructor reads once. onMeasure passes the parent's width
 * spec on unchanged and replaces the height spec with an exact one, so children are laid out
 * inside that derived height.
 */
package com.qualerix.commonlibrary.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualerix.commonlibrary.R;

public class SmartLinearLayout extends LinearLayout {
    private int widthRatio = 16;
    private int heightRatio = 9;

    public SmartLinearLayout(@NonNull Context context) { this(context, null); }

    public SmartLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs) { this(context, attrs, 0); }

    public SmartLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SmartLinearLayout, defStyleAttr, 0);
        widthRatio = typedArray.getInt(R.styleable.SmartLinearLayout_sll_ratio_width, widthRatio);
        heightRatio = typedArray.getInt(R.styleable.SmartLinearLayout_sll_ratio_height, heightRatio);
        typedArray.recycle();
    }

    // Height is derived from the measured width using the configured ratio.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: a 720 px width gives 720 * 9 = 6480, divided by 16f = 405. The width is
        // multiplied as an int before the float division.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((int) (MeasureSpec.getSize(widthMeasureSpec) * heightRatio / (float) widthRatio), MeasureSpec.EXACTLY));
    }

    public void setRatio(int widthRatio, int heightRatio) {
        this.widthRatio = widthRatio;
        this.heightRatio = heightRatio;
    }
}
