package com.qualerix.baselibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.qualerix.baselibrary.R;
import com.scwang.smartrefresh.layout.a.e_2;
import com.scwang.smartrefresh.layout.a.i_2;
import com.scwang.smartrefresh.layout.b.b_2;
import com.scwang.smartrefresh.layout.f.a_2;

public class PullRefreshClassicsFooter extends a_2 implements e_2 {
    private TextView tvLoadMore;
    private ProgressBar progressBar;

    public PullRefreshClassicsFooter(Context context) {
        this(context, null);
        init(context);
    }

    public PullRefreshClassicsFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init(context);
    }

    public PullRefreshClassicsFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_loadmore_footer, null);
        addView(rootView);
        tvLoadMore = findViewById(R.id.tvLoadMore);
        progressBar = findViewById(R.id.progressbar);
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        return false;
    }

    @Override
    public void onStateChanged(i_2 refreshLayout, b_2 oldState, b_2 newState) {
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
