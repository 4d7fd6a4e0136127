package com.qualerix.baselibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.qualerix.baselibrary.R;
import com.scwang.smartrefresh.layout.a.f_2;
import com.scwang.smartrefresh.layout.f.a_2;

public class PullRefreshClassicsHeader extends a_2 implements f_2 {

    public PullRefreshClassicsHeader(Context context) {
        this(context, null);
        init(context);
    }

    public PullRefreshClassicsHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init(context);
    }

    public PullRefreshClassicsHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_pullrefresh_header, null);
        addView(rootView);
    }
}
