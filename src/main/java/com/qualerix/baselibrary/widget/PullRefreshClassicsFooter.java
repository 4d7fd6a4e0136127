/*
 * Load-more footer for SmartRefreshLayout: it adds an inflated layout containing a label and a
 * progress bar, then shows one or the other depending on the refresh state it is told about. All
 * constructors route to init, whose view lookups must be done before any state callback arrives.
 */
package com.qualerix.baselibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.qualerix.baselibrary.R;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

public class PullRefreshClassicsFooter extends SimpleComponent implements RefreshFooter {
    private TextView tvLoadMore;
    private ProgressBar progressBar;

    public PullRefreshClassicsFooter(Context context) {
        this(context, null);
    }

    public PullRefreshClassicsFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullRefreshClassicsFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // A null parent means the layout's root params are dropped when it is added.
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_loadmore_footer, null);
        addView(rootView);
        tvLoadMore = findViewById(R.id.tvLoadMore);
        progressBar = findViewById(R.id.progressbar);
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // The no-more-data flag is not acted on, and false is returned every time.
        return false;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // The label appears while pulling up, and the spinner appears from release through
        // loading. Unlisted states keep whatever is visible, so the spinner persists until the
        // next pull begins.
        switch (newState) {
            case PullUpToLoad:
                tvLoadMore.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                break;
            case ReleaseToLoad:
            case Loading:
            case LoadReleased:
                tvLoadMore.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }
}
