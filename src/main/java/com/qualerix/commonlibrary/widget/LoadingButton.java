/*
 * Button-like RelativeLayout that inflates a text-plus-indicator layout and implements
 * LoadingLayout by toggling the indicator view's visibility. The label comes from the lb_text XML
 * attribute at construction. The loading state is read from the indicator's visibility, so
 * showLoading, hideLoading and isLoading all work through that one view.
 */
package com.qualerix.commonlibrary.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualerix.commonlibrary.R;

public class LoadingButton extends RelativeLayout implements LoadingLayout {

    private TextView mText;
    private View mLoading;

    public LoadingButton(@NonNull Context context) {
        this(context, null);
    }

    public LoadingButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attaches the layout to this view, which must happen before the findViewById calls below.
        inflate(context, R.layout.loading_button, this);

        mText = findViewById(R.id.tv);
        mLoading = findViewById(R.id.loading);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LoadingButton);
        // Null when the lb_text attribute is absent, so setText then shows an empty label.
        String text = typedArray.getString(R.styleable.LoadingButton_lb_text);
        typedArray.recycle();

        mText.setText(text);
    }

    @Override
    public void showLoading() {
        // Only the indicator changes; the label stays visible.
        mLoading.setVisibility(VISIBLE);
    }

    @Override
    public void hideLoading() {
        mLoading.setVisibility(GONE);
    }

    @Override
    public boolean isLoading() {
        // No separate flag is kept, so INVISIBLE set from outside also counts as not loading.
        return mLoading.getVisibility() == VISIBLE;
    }
}
