package com.qualerix.commonlibrary.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualerix.commonlibrary.R;

/**
 * One settings row: an optional icon and a label on the left; on the right an optional custom
 * view, a text and an arrow icon.
 */
public class SettingView extends LinearLayout {

    private ImageView mLeftIcon;
    private TextView mLeftText;
    private ViewGroup mRightLayout;
    private TextView mRightText;
    private ImageView mRightIcon;

    public SettingView(@NonNull Context context) {
        this(context, null);
    }

    public SettingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        inflate(context, R.layout.view_setting, this);

        mLeftIcon = findViewById(R.id.sv_left_icon);
        mLeftText = findViewById(R.id.sv_left_text);
        mRightLayout = findViewById(R.id.sv_right_layout);
        mRightText = findViewById(R.id.sv_right_text);
        mRightIcon = findViewById(R.id.sv_right_icon);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SettingView);
        mLeftText.setText(typedArray.getString(R.styleable.SettingView_sv_left_text));
        setLeftIcon(typedArray.getDrawable(R.styleable.SettingView_sv_left_icon));
        mRightText.setText(typedArray.getString(R.styleable.SettingView_sv_right_text));
        setShowRight(typedArray.getBoolean(R.styleable.SettingView_sv_show_right, true));
        typedArray.recycle();
    }

    public void setLeftText(String text) {
        mLeftText.setText(text);
    }

    /** A null drawable hides the icon. */
    public void setLeftIcon(Drawable drawable) {
        mLeftIcon.setImageDrawable(drawable);
        mLeftIcon.setVisibility(drawable == null ? GONE : VISIBLE);
    }

    public void setRightText(String text) {
        mRightText.setText(text);
    }

    /** Replaces the arrow with another drawable and shows it. */
    public void setRightIcon(int resId) {
        mRightIcon.setImageResource(resId);
        setShowRight(true);
    }

    /** Shows or hides the right icon. */
    public void setShowRight(boolean show) {
        mRightIcon.setVisibility(show ? VISIBLE : GONE);
    }

    /** Puts the view in the right-hand slot, in place of any view set before. */
    public void setRightLayout(View view) {
        mRightLayout.removeAllViews();
        mRightLayout.addView(view);
    }
}
