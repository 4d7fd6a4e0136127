/*
 * Inflates a bubble with a main text and a bottom text, styles it from attributes, then starts an
 * endless up-and-down translation from the constructor. Window attach restarts that single stored
 * animator and window detach cancels it. The setters change the texts, or the main text's
 * background, afterwards.
 */
package com.zaltafen.taoparadise.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaltafen.taoparadise.R;

/**
 * Bubble that bobs up and down from construction on, until it leaves the screen. Attributes set
 * the text sizes, bottom text visibility, background and bob duration.
 */
public class BubbleView extends FrameLayout {
    private TextView mTvBottom;

    /**
     * Length in milliseconds of one bob leg, read from attributes with a default of 1000; only
     * startAnimation reads it.
     */
    private int mAnimationDuration;
    private TextView mTvContent;
    /**
     * Bob amplitude in pixels; at density 2.75, 4dp gives (int) 11.5, which is 11.
     */
    private int mDp_4;
    private int mSp_11;
    private int mSp_15;
    private ObjectAnimator mAnimator;

    public BubbleView(@NonNull Context context) {
        this(context, null);
    }
    public BubbleView(@NonNull Context context,
                      @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleView(@NonNull Context context,
                      @Nullable AttributeSet attrs,
                      int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_bubble, this);
        // initView must run first because initAttr reads the default sizes and the two text views.
        // initAttr must run before startAnimation so the animator gets the styled duration.
        initView();
        initAttr(context, attrs, defStyleAttr);
        startAnimation();
    }

    private void initAttr(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // The numbers passed to typedArray are positions within the BubbleView styleable array,
        // not attribute ids.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BubbleView, defStyleAttr, 0);
        float contentSize = typedArray.getDimension(4, mSp_15);
        mTvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentSize);
        float bottomSize = typedArray.getDimension(4, mSp_11);
        mTvBottom.setTextSize(TypedValue.COMPLEX_UNIT_PX, bottomSize);
        boolean showDownText = typedArray.getBoolean(2, true);
        mTvBottom.setVisibility(showDownText ? VISIBLE : GONE);
        Drawable background = typedArray.getDrawable(1);
        // A styled background replaces this whole view's background and hides the main text, while
        // the bottom text keeps the visibility chosen above.
        if (background != null) {
            setBackground(background);
            mTvContent.setVisibility(GONE);
        }
        mTvBottom.setVisibility(showDownText ? VISIBLE : GONE);
        mAnimationDuration = typedArray.getInt(0, 1000);
        typedArray.recycle();
    }

    private void initView() {
        mDp_4 = dp2px(4);
        mSp_15 = sp2px(15);
        mSp_11 = sp2px(11);
        mTvContent = findViewById(R.id.tv_main);
        mTvBottom = findViewById(R.id.tv_bottom_text);
    }
    /**
     * Adding 0.5 before truncating rounds to the nearest pixel, so 4dp at density 3 gives 12.
     */
    public int dp2px(float dpVal) {
        return (int) (dpVal * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }
    public void setBottomText(String downText) {
        mTvBottom.setText(downText);
    }

    /**
     * Changes only the main text's background, not the view background that the styled attribute
     * sets.
     */
    public void setBubbleBg(int res) {
        mTvContent.setBackgroundResource(res);
    }

    public void setContentText(String text) {
        mTvContent.setText(text);
    }

    /**
     * scaledDensity follows the user's font scale; 15sp at scaledDensity 3 gives (int) 45.5, which
     * is 45.
     */
    public int sp2px(float spVal) {
        return (int) (spVal * getContext().getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public void startAnimation() {
        // The keyframes move the view from 4dp up to 4dp down and back within one duration, and
        // REVERSE replays the same path, so the bob never jumps between cycles.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this, "translationY",
                -mDp_4, mDp_4, -mDp_4);
        objectAnimator.setDuration(mAnimationDuration);
        objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        objectAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        objectAnimator.start();
        mAnimator = objectAnimator;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A bubble shown again after leaving the screen bobs again.
        if (!mAnimator.isStarted()) {
            mAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The endless animation would otherwise run on, and keep this view, after it leaves the
        // screen.
        mAnimator.cancel();
        super.onDetachedFromWindow();
    }

    public void setBubbleBg(Drawable drawable) {
        mTvContent.setBackground(drawable);
    }
}
