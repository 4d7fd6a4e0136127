/*
 * Load-more footer for SmartRefreshLayout that inflates a layout holding a text label and a
 * progress bar and switches between them as the refresh layout reports state changes. Every
 * constructor ends in init, which must run before onStateChanged because that method uses the two
 * views init looks up.
 */
package com.qualerix.baselibrary.feed.widget;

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
        // Inflated without a parent, so the layout root's own layout params are not applied before
        // it is added as a child.
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_loadmore_footer, null);
        addView(rootView);
        tvLoadMore = findViewById(R.id.tvLoadMore);
        progressBar = findViewById(R.id.progressbar);
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Ignores the flag and always returns false; the footer shows no separate no-more-data
        // state.
        return false;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // Pulling up shows the label, while the release and loading states show the spinner. Any
        // other state leaves visibility unchanged, so the spinner stays up after loading until the
        // next PullUpToLoad.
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
