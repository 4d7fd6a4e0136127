/*
 * Base presenter that hosts a ChannelsFragment for one channel type and serves as its
 * ChannelListCallbacks. addChannelsFragment creates the fragment, passes this presenter to it and
 * adds it, after which refresh and setActive are forwarded to it. attachChannelListeners stores
 * tab names from TabLayout selection events. On each channel state change it measures how long the
 * tab stayed active and passes the result to the reportTabStay and onChannelStateChanged hooks,
 * which do nothing here. Most other callbacks give fixed defaults or do nothing, for subclasses to
 * override.
 */
package com.qualerix.baselibrary.feed.ui.channel;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.qualerix.baselibrary.R;
import com.qualerix.baselibrary.feed.source.FeedDataSource;
import com.qualerix.baselibrary.feed.bean.channel.ChannelBean;
import com.qualerix.baselibrary.feed.ui.feed.FeedPresenter;
import com.qualerix.baselibrary.feed.widget.FeedItemDecoration;
import com.qualerix.baselibrary.mvp.BasePresenter;
import com.qualerix.baselibrary.mvp.MvpView;
import com.qualerix.baselibrary.mvp.tab.TabCallback;
import com.qualerix.commonlibrary.util.AppContext;
import com.qualerix.commonlibrary.util.DensityUtils;

import java.util.List;

public abstract class BaseChannelPresenter<V extends MvpView> extends BasePresenter<V>
        implements TabCallback, ChannelListCallbacks {
    /**
     * Null until addChannelsFragment runs; refresh and setActive check it, so calls made earlier
     * are ignored.
     */
    private ChannelsFragment channelsFragment;
    protected String channelType;
    /**
     * A value of 0 means no activation is waiting to be measured.
     */
    private long tabSelectTime; //标签选中时间
    private String unselectedTabName; //取消选中标签名
    private String selectedTabName; // 选中标签名

    public BaseChannelPresenter(String channelType) {
        this.channelType = channelType;
    }

    @Override
    public void destroy() {

    }

    @Override
    public void refresh() {
        if (channelsFragment != null) {
            channelsFragment.getPresenter().refresh();
        }
    }

    @Override
    public void setActive(boolean active) {
        if (channelsFragment != null) {
            channelsFragment.setActive(active);
        }
    }

    @Override
    public List<FeedDataSource> buildFeedDataSources(List<ChannelBean> channels) {
        return null;
    }

    @Override
    public ChannelsFragment.TabConfig wrapChannelsAdapter(ChannelsFragment.TabConfig config) {
        return config;
    }

    @Override
    public FeedItemDecoration.DividerInfo getDividerInfo(int feedIndex, FeedPresenter currentFeed, FeedPresenter
            nextFeed) {
        // Each call builds a new divider: height 1, white background, line color from the e8
        // resource, and 15dp left and right padding converted to pixels.
        FeedItemDecoration.DividerInfo dividerInfo = new FeedItemDecoration.DividerInfo();
        dividerInfo.height = 1;
        dividerInfo.bgColor = Color.WHITE;
        dividerInfo.color = ContextCompat.getColor(AppContext.getContext(), R.color.e8);
        dividerInfo.paddingLeft = dividerInfo.paddingRight = DensityUtils.dp2px(15.0F);
        return dividerInfo;
    }

    @Override
    public void onItemsScrolled(int itemPosition, RecyclerView recyclerView) {

    }

    @Override
    public View decorateItemView(final int position, View view, ImageView tabIcon, TextView tabTitle) {
        return view;
    }


    @Override
    public void attachChannelListeners(final ChannelsFragment channelsFragment,
                                       final ChannelsPresenter presenter) {
        // On activation it stamps the time and reports a stay of 0. On deactivation it reports the
        // time since that stamp and clears the stamp. Example: active at 10000 ms and inactive at
        // 13500 ms gives a stayTime of 3500. A deactivation with no stamp pending reports 0.
        presenter.addStateListener((position, active) -> {
            long stayTime = 0L;
            if (active) {
                tabSelectTime = System.currentTimeMillis();
            } else {
                //取消选择
                if (tabSelectTime > 0L) {
                    stayTime = System.currentTimeMillis() - tabSelectTime;
                    tabSelectTime = 0L;
                }
            }
            //上报停留时长
            reportTabStay(active, unselectedTabName, selectedTabName, stayTime, position);
            onChannelStateChanged(position, active);
        });

        // Only updates the stored names, so reselecting the current tab changes nothing. It
        // assumes the channel list has an entry at each tab position.
        presenter.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                ChannelBean channelBean = presenter.getChannel(position);
                selectedTabName = channelBean.getName();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                ChannelBean channelBean = presenter.getChannel(position);
                unselectedTabName = channelBean.getName();
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * @param selected          true 选中 false取消选中
     * @param unselectedTabName 取消选中的标签名
     * @param selectedTabName   选中的标签名
     * @param stayTime          在该标签停留时长
     * @param position          状态变化的tab索引
     */
    protected void reportTabStay(boolean selected,
                                 String unselectedTabName,
                                 String selectedTabName,
                                 long stayTime,
                                 int position) {

    }

    protected void onChannelStateChanged(int postion, boolean active) {

    }

    public void addChannelsFragment(int container, FragmentManager manager) {
        FragmentTransaction transaction = manager.beginTransaction();
        channelsFragment = ChannelsFragment.newInstance(channelType);
        // The fragment gets this presenter before it is added to the container.
        channelsFragment.onChannelsListene(this);
        // commitAllowingStateLoss lets the add go ahead even after the host's state has been
        // saved, but the add may then be lost on restore.
        transaction.add(container, channelsFragment).commitAllowingStateLoss();
        channelsFragment.setActive(true);
    }

    public ChannelsFragment getChannelsFragment() {
        return channelsFragment;
    }
}
