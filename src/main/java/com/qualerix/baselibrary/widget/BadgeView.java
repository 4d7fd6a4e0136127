/*
 * Count badge: a small rounded text view with bold white text, an optional stroke, and the ability
 * to attach itself over another view. setBadgeCount turns a count into text and a 15dp height,
 * with a fixed 15dp width for one digit and a wrap-content width with side padding otherwise. The
 * setText override hides the badge for empty or "0" text. setTargetView wraps the target in a
 * FrameLayout when needed, so that setBadgeGravity and setBadgeMargin, which act only on matching
 * layout params, can position the badge; resetWidth needs layout params to exist, so size the
 * badge only once it has a parent.
 */
package com.qualerix.baselibrary.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.qualerix.baselibrary.R;
import com.qualerix.commonlibrary.util.DensityUtils;

public class BadgeView extends AppCompatTextView {
    /**
     * Used as both the height and the one-digit width; with the 8dp corner radius this makes a
     * single digit a circle and wider text a pill.
     */
    private int mDp15 = DensityUtils.dp2px(15);
    private int mStrokeWidth;
    private int mStrokeColor;

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BadgeView);
        // Both values default to 0, and init applies a stroke only when both are nonzero.
        mStrokeWidth = typedArray.getDimensionPixelOffset(R.styleable.BadgeView_stroke_width, 0);
        mStrokeColor = typedArray.getColor(R.styleable.BadgeView_stroke_color, 0);
        typedArray.recycle();
        // Must follow the attribute reads because init uses the stroke fields.
        init();
    }


    private void init() {
        setTextColor(Color.WHITE);
        setTypeface(Typeface.DEFAULT_BOLD);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        setGravity(Gravity.CENTER);

        // bg
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(ContextCompat.getColor(getContext(), R.color.ff4510));
        gradientDrawable.setCornerRadius(DensityUtils.dp2px(8));

        // stroke
        if (mStrokeWidth != 0 && mStrokeColor != 0) {
            gradientDrawable.setStroke(mStrokeWidth, mStrokeColor);
        }
        // setStroke later casts the background back to GradientDrawable, so replacing the
        // background with another drawable type breaks it.
        setBackgroundDrawable(gradientDrawable);
    }

    private void resetWidth(boolean biggerThan9) {
        // Requires existing layout params; they are null until the badge has been given params,
        // for example by being added to a parent.
        ViewGroup.LayoutParams params = getLayoutParams();
        int width = mDp15;

        int padding;
        if (biggerThan9) {
            // Two or more digits use a wrap-content width plus 4dp of padding on each side; for
            // example, "42" becomes its text width plus 8dp.
            width = ViewGroup.LayoutParams.WRAP_CONTENT;
            padding = DensityUtils.dp2px(4);
        } else {
            padding = 0;
        }

        params.height = mDp15;
        params.width = width;

        setLayoutParams(params);
        setPadding(padding, 0, padding, 0);
    }

    /**
     * Returns null for null or non-integer text: "7" gives 7, while "" fails to parse and gives
     * null.
     */
    public Integer getBadgeCount() {
        if (getText() == null) {
            return null;
        }
        String text = getText().toString();
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public void setBadgeCount(int count) {
        // Zero or negative counts only hide the badge, leaving the old text and size in place.
        if(count <= 0){
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);
        // Counts 1 to 9 stay narrow, 10 to 99 get the wide form, and 100 or more show the _99_plus
        // string.
        if (count < 10) {
            setText(String.valueOf(count));
            resetWidth(false);
        } else if (count < 100) {
            setText(String.valueOf(count));
            resetWidth(true);
        } else {
            setText(R.string._99_plus);
            resetWidth(true);
        }
    }


    public void setBadgeGravity(int gravity) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) lp;
            // Ignored unless the parent is a FrameLayout, which setTargetView arranges.
            params.gravity = gravity;
            setLayoutParams(params);
        }
    }

    public void setBadgeMargin(int left, int top, int right, int bottom) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) lp;
            // Arguments are in dp and converted to px here, unlike setStroke, whose width is used
            // as raw pixels.
            params.leftMargin = DensityUtils.dp2px(left);
            params.topMargin = DensityUtils.dp2px(top);
            params.rightMargin = DensityUtils.dp2px(right);
            params.bottomMargin = DensityUtils.dp2px(bottom);
            setLayoutParams(params);
        }
    }

    public void setStroke(int strokeWidth, int strokeColor) {
        mStrokeWidth = strokeWidth;
        mStrokeColor = strokeColor;

        // Overrides any stroke read from attributes and rebuilds the stroke on the existing
        // background.
        GradientDrawable gradientDrawable = (GradientDrawable) getBackground();
        gradientDrawable.setStroke(mStrokeWidth, mStrokeColor);
        setBackgroundDrawable(gradientDrawable);
    }

    public void setTargetView(View targetView) {
        // Detaches from any current parent first, so calling this again moves the badge, and a
        // null target just removes it.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }

        if (targetView == null) {
            return;
        }
        // An existing FrameLayout parent already stacks children, so the badge is added last and
        // draws over the target.
        if (targetView.getParent() instanceof FrameLayout) {
            ((FrameLayout) targetView.getParent()).addView(this);
        } else if (targetView.getParent() instanceof ViewGroup) {

            // get the target's parent ViewGroup
            ViewGroup parentContainer = (ViewGroup) targetView.getParent();
            // The index is saved so the wrapper can take the target's exact slot.
            int groupIndex = parentContainer.indexOfChild(targetView);
            // The target has to leave its parent before it can be added to the wrapper, because a
            // view can have only one parent.
            parentContainer.removeView(targetView);
            FrameLayout badgeContainer = new FrameLayout(getContext());
            ViewGroup.LayoutParams parentlayoutParams = targetView.getLayoutParams();
            // use same lp
            badgeContainer.setLayoutParams(parentlayoutParams);

            // The wrapper takes over the target's original params, and the target then fills the
            // wrapper.
            targetView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // put the container where targetView was
            parentContainer.addView(badgeContainer, groupIndex, parentlayoutParams);

            // add targetView & badgeView to the container
            badgeContainer.addView(targetView);
            // Added after the target so the badge draws on top.
            badgeContainer.addView(this);
        } else if (targetView.getParent() == null) {
            // A target with no parent is only logged, and the badge stays detached.
            Log.e(BadgeView.class.getSimpleName(), "ParentView is needed");
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Only null, empty or exactly "0" hides the badge; "00" or " 0" still shows it.
        // setBadgeCount's text passes through this check too.
        if (text == null || text.length() == 0 || "0".equalsIgnoreCase(text.toString())) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }

        super.setText(text, type);
    }
}
