/*
 * A RelativeLayout whose height is tied to its width by a ratio, 16:9 by default, overridden by
 * the srl ratio attributes in the constructor or later by setRatio. Measuring forces an exact
 * height computed from the width spec's size, so relative rules for children resolve inside that
 * fixed box.
 */
package com.qualerix.commonlibrary.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualerix.commonlibrary.R;

public class SmartRelativeLayout extends RelativeLayout {
    private int widthRatio = 16;
    private int heightRatio = 9;

    public SmartRelativeLayout(@NonNull Context context) { this(context, null); }

    public SmartRelativeLayout(@NonNull Context context, @Nullable AttributeSet attrs) { this(context, attrs, 0); }

    public SmartRelativeLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The defStyleAttr argument lets a theme attribute supply the ratio; values found nowhere
        // keep the field initializers.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SmartRelativeLayout, defStyleAttr, 0);
        widthRatio = typedArray.getInt(R.styleable.SmartRelativeLayout_srl_ratio_width, widthRatio);
        heightRatio = typedArray.getInt(R.styleable.SmartRelativeLayout_srl_ratio_height, heightRatio);
        typedArray.recycle();
    }

    // Height is derived from the measured width using the configured ratio.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: a 1440 px width gives 1440 * 9 = 12960, divided by 16f = 810 exactly.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((int) (MeasureSpec.getSize(widthMeasureSpec) * heightRatio / (float) widthRatio), MeasureSpec.EXACTLY));
    }

    public void setRatio(int widthRatio, int heightRatio) {
        this.widthRatio = widthRatio;
        this.heightRatio = heightRatio;
    }
}
