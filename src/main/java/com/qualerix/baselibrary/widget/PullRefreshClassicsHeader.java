/*
 * Pull-to-refresh header for SmartRefreshLayout that only shows a static inflated layout and has
 * no state callbacks of its own. The constructor chain ends in init, which inflates the layout
 * without a parent and adds it as a child.
 */
package com.qualerix.baselibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.qualerix.baselibrary.R;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

public class PullRefreshClassicsHeader extends SimpleComponent implements RefreshHeader {

    public PullRefreshClassicsHeader(Context context) {
        this(context, null);
    }

    public PullRefreshClassicsHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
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
