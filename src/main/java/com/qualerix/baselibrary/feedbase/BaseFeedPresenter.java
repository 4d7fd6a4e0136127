/*
 * Presenter base that builds a FeedsFragment, fills it with the subclass's data source, places it
 * in a container and supplies its dividers. Each call to attachFeedsFragment creates a new
 * fragment and a new data source, replaces whatever the container held, and stores the fragment
 * for getFragment. getFragment returns null until that first call.
 */
package com.qualerix.baselibrary.feedbase;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.qualerix.baselibrary.R;
import com.qualerix.baselibrary.feed.source.FeedDataSource;
import com.qualerix.baselibrary.feed.ui.feed.FeedPresenter;
import com.qualerix.baselibrary.feed.ui.feeds.FeedsFragment;
import com.qualerix.baselibrary.feed.widget.FeedItemDecoration;
import com.qualerix.baselibrary.mvp.BasePresenter;
import com.qualerix.baselibrary.mvp.MvpView;
import com.qualerix.commonlibrary.util.AppContext;
import com.qualerix.commonlibrary.util.DensityUtils;

/**
 * Title: BaseFeedPresenter <br>
 * Description: BaseFeedPresenter <br>
 */
public abstract class BaseFeedPresenter<V extends MvpView> extends BasePresenter<V>
        implements FeedsFragment.OnDrawDividerListener {

    private FeedsFragment fragment;

    public BaseFeedPresenter() {
    }

    @Override
    public FeedItemDecoration.DividerInfo getDivider(FeedPresenter upperItem, FeedPresenter bottomItem) {
        FeedItemDecoration.DividerInfo info = new FeedItemDecoration.DividerInfo();
        info.height = 1;
        info.bgColor = 0xffffffff;
        info.color = ContextCompat.getColor(AppContext.getContext(), R.color.e8);
        info.paddingLeft = info.paddingRight = DensityUtils.dp2px(15.0F);
        return info;
    }

    public void attachFeedsFragment(int containerId, String name, FragmentManager fragmentManager) {

        fragment = FeedsFragment.newInstance();
        fragment.setFeedsDataSources(createDataSource());
        Bundle bundle = new Bundle();
        // The fragment can read the channel name from its arguments under the key "channels_name".
        bundle.putString("channels_name", name);
        fragment.setArguments(bundle);
        // The commit is allowed after state is saved, at the cost of losing it on restore. It also
        // runs asynchronously, so the two calls that follow act on the fragment object before it
        // is necessarily attached.
        fragmentManager.beginTransaction()
                .replace(containerId, fragment)
                .commitAllowingStateLoss();

        //为fragment加入分割线
        fragment.setOnDrawDividerListener(this);
        //激活fragment
        fragment.setActive(true);
    }

    public FeedsFragment getFragment() {
        return fragment;
    }

    @Override
    public void destroy() {

    }

    /**
     * Called once on each attachFeedsFragment, so every attach gets a new data source.
     */
    protected abstract FeedDataSource createDataSource();
}
