/*
 * A FrameLayout that inflates layout_number and splits one string over three TextViews: everything
 * but the last two characters, the second-to-last character, and the last character.
 */
package com.zaltafen.taoparadise.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualerix.commonlibrary.util.TextHelper;
import com.zaltafen.taoparadise.R;

public class NumberView extends FrameLayout {
    @BindView(R.id.tv_first)
    TextView mTvFirst;
    @BindView(R.id.tv_second)
    TextView mTvSecond;
    @BindView(R.id.tv_last)
    TextView mTvLast;

    public NumberView(Context context) {
        this(context, null);
    }

    public NumberView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.layout_number, this);

        // Binding must follow inflate, because the bound views are children of the inflated
        // layout.
        ButterKnife.bind(this);
    }

    public void setText(String text) {
        // Strings that TextHelper reports as empty, or that have three characters or fewer, leave
        // the views unchanged.
        if (TextHelper.isEmpty(text) || text.length() <= 3) {
            return;
        }
        // Example: "12345" shows "123", "4" and "5".
        String first = text.substring(0, text.length() - 2);
        String second = text.substring(text.length() - 2, text.length() - 1);
        String last = text.substring(text.length() - 1);
        mTvFirst.setText(first);
        mTvSecond.setText(second);
        mTvLast.setText(last);
    }
}
