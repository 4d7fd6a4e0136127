/*
 * Builds a vertical header with a title, content text, a divider line and a right arrow from one
 * inflated layout, then styles them from CustomHeadView attributes. The views are looked up before
 * the attributes are applied, because every styled value is written into those views. Afterwards,
 * the setters only replace the two texts.
 */
package com.zaltafen.taoparadise.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zaltafen.taoparadise.R;

public class CustomHeadView extends LinearLayout {
    private View mHeadLine;
    private TextView mHeadTitle;
    private TextView mHeadContent;
    private View mRightArrow;

    public CustomHeadView(Context context) {
        this(context, null);
    }

    public CustomHeadView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomHeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        initView(context);
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, @Nullable AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomHeadView);
        // The numbers are positions within the CustomHeadView styleable array. The title color is
        // read only when a title is set, and falls back to #333333.
        String title = typedArray.getString(7);
        if (!TextUtils.isEmpty(title)) {
            mHeadTitle.setText(title);

            int titleColor = typedArray.getColor(8, Color.parseColor("#333333"));
            mHeadTitle.setTextColor(titleColor);
        }
        String content = typedArray.getString(2);
        if (!TextUtils.isEmpty(content)) {
            mHeadContent.setText(content);

            int contentColor = typedArray.getColor(3, Color.parseColor("#333333"));
            mHeadContent.setTextColor(contentColor);
        }

        // The content text always gets right padding, 5dp when the attribute is absent. Passing
        // zeros also clears any left, top and bottom padding from the layout.
        float contentRightPadding = typedArray.getDimension(1, dp2px(5));
        mHeadContent.setPadding(0, 0, (int)contentRightPadding, 0);

        Drawable contentRightIcon = typedArray.getDrawable(0);
        if (contentRightIcon != null) {
            // setCompoundDrawables draws with the drawable's own bounds, so without these bounds
            // the icon would have zero size.
            contentRightIcon.setBounds(0, 0, contentRightIcon.getMinimumWidth(), contentRightIcon.getMinimumHeight());
            mHeadContent.setCompoundDrawables(null, null, contentRightIcon, null);
            mHeadContent.setCompoundDrawablePadding(dp2px(5));
        }

        boolean showLine = typedArray.getBoolean(6, true);
        mHeadLine.setVisibility(showLine ? VISIBLE : GONE);

        boolean showArrow = typedArray.getBoolean(5, true);
        mRightArrow.setVisibility(showArrow ? VISIBLE : GONE);


        // The default converts 13 through density rather than scaledDensity, so it does not follow
        // font scale. A set attribute is taken as pixels.
        float contentSize = typedArray.getDimensionPixelSize(4, dp2px(13));
        mHeadContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentSize);

        typedArray.recycle();
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_custom_head, this);
        mHeadTitle = findViewById(R.id.tv_head_title);
        mHeadContent = findViewById(R.id.tv_head_content);
        mHeadLine = findViewById(R.id.head_line);
        mRightArrow = findViewById(R.id.iv_right);
    }

    /**
     * Rounds to the nearest pixel: 5dp at density 2.75 gives (int) 14.25, which is 14.
     */
    public int dp2px(float dpVal) {
        return (int) (dpVal * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setHeadContent(String headContent) {
        mHeadContent.setText(headContent);
    }

    public void setHeadTitle(String text) {
        mHeadTitle.setText(text);
    }

    /**
     * Rounds the same way, but scaledDensity includes the user's font scale.
     */
    public int sp2px(float spVal) {
        return (int) (spVal * getContext().getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
