/*
 * An image view that sizes itself to a width-to-height ratio, 4:3 by default, read from styled
 * attributes at construction or set later through setRatio. When both ratio parts are nonzero,
 * onMeasure takes the width spec's size and sets both dimensions itself. This skips the image
 * view's own measuring, so the drawable's size has no effect on the bounds.
 */
package com.qualerix.commonlibrary.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.qualerix.commonlibrary.R;

public class SmartImageView extends AppCompatImageView {
    /**
     * Fallback values for getInt when the iv ratio attributes are not set.
     */
    private int widthRatio = 4;
    private int heightRatio = 3;

    public SmartImageView(@NonNull Context context) { this(context, null); }

    public SmartImageView(@NonNull Context context, @Nullable AttributeSet attrs) { this(context, attrs, 0); }

    public SmartImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SmartImageView, defStyleAttr, 0);
        widthRatio = typedArray.getInt(R.styleable.SmartImageView_iv_ratio_width, widthRatio);
        heightRatio = typedArray.getInt(R.styleable.SmartImageView_iv_ratio_height, heightRatio);
        typedArray.recycle();
    }

    // A zero ratio falls back to the default measuring.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (widthRatio == 0 || heightRatio == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // Example: width 400 gives 400 * 3 / 4f = 300. The fraction is truncated, so 401 gives
            // 300.75 and a height of 300.
            int height = (int) (width * heightRatio / (float) widthRatio);
            setMeasuredDimension(width, height);
        }
    }

    public void setRatio(int widthRatio, int heightRatio) {
        this.widthRatio = widthRatio;
        this.heightRatio = heightRatio;
    }
}
