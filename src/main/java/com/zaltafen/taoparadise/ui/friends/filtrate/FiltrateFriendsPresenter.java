/*
 * Drives a row of friend-filter tabs, each backed by its own FriendDetailFeed, with a per-tab sort
 * direction that flips when the active tab is tapped again. Channels come from ChannelSourceImpl
 * once, at construction. buildFeedDataSources turns each channel into a feed and keeps the feeds
 * in sortItems. updateTabState later searches that list to give a "desc" or "asc" filter to the
 * feed whose friend id equals the tab title. The arrow image's enabled flag is the only store of
 * each tab's direction, with enabled meaning descending, so reading it back gives the current
 * order.
 */
package com.zaltafen.taoparadise.ui.friends.filtrate;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.qualerix.baselibrary.feed.source.FeedDataSource;
import com.qualerix.baselibrary.feed.bean.channel.ChannelBean;
import com.qualerix.baselibrary.feed.ui.channel.BaseChannelPresenter;
import com.qualerix.baselibrary.feed.ui.channel.ChannelsFragment;
import com.qualerix.baselibrary.feed.ui.channel.ChannelsPresenter;
import com.qualerix.baselibrary.feed.ui.feed.FeedPresenter;
import com.qualerix.baselibrary.feed.widget.FeedItemDecoration;
import com.qualerix.baselibrary.mvp.tab.TabPresenter;
import com.qualerix.baselibrary.mvp.tab.TabView;
import com.qualerix.commonlibrary.util.DensityUtils;
import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.channel.ChannelSourceImpl;
import com.zaltafen.taoparadise.feed2.FriendDetailFeed;

import java.util.ArrayList;
import java.util.List;

public class FiltrateFriendsPresenter extends BaseChannelPresenter<TabView> implements TabPresenter<TabView> {

    /**
     * Fixed at construction; getChannels returns this same list.
     */
    private final List<ChannelBean> channels;

    /**
     * Null until buildFeedDataSources runs; while it is null or empty, updateTabState styles the
     * tab but changes no feed.
     */
    private List<FeedDataSource> sortItems;

    public FiltrateFriendsPresenter(String tag) {
        super(tag);
        channels = new ChannelSourceImpl().getFiltrateFriendsChannels();

    }

    private TextView getTitleView(View tabView) {
        return tabView.findViewById(R.id.tv_tab_title_filtrate);
    }

    private ImageView getArrowView(View tabView) {
        return tabView.findViewById(R.id.iv_tab_title_filtrate);
    }

    // Styles the tab title and sort arrow; a selected tab also passes its sort order to the matching feed.
    private void updateTabState(TabLayout.Tab tab, boolean selected, boolean sortDesc) {
        if (tab == null || tab.view == null) {
            return;
        }
        getTitleView(tab.view).getPaint().setFakeBoldText(selected);
        // The flag is set before the filter loop reads isEnabled back, so the filter written below
        // always equals sortDesc.
        getArrowView(tab.view).setEnabled(sortDesc);
        if (selected) {
            if (sortDesc) {
                getArrowView(tab.view).setImageResource(R.mipmap.icon_down);
            } else {
                getArrowView(tab.view).setImageResource(R.mipmap.icon_up);
            }
            if(sortItems!=null&&sortItems.size()>0) {
                for (FeedDataSource feedDataSource : sortItems) {
                    if (feedDataSource instanceof FriendDetailFeed) {
                        FriendDetailFeed myFriendFeed = (FriendDetailFeed) feedDataSource;
                        // Only the feed whose getFriendId() equals the tab's title text gets the
                        // new filter; every other feed keeps its last order.
                        if (myFriendFeed.getFriendId().equals(getTitleView(tab.view).getText())) {
                            myFriendFeed.setFilter(getArrowView(tab.view).isEnabled() ? "desc" : "asc");
                        }
                    }
                }
            }
        } else {
            // An unselected tab shows the neutral icon but keeps its enabled flag, so selecting it
            // later restores its previous direction.
            getArrowView(tab.view).setImageResource(R.mipmap.icon_nav_default);
        }
    }

    @Override
    public List<ChannelBean> getChannels() {
        return channels;
    }

    @Override
    public FeedItemDecoration.DividerInfo getDividerInfo(int position, FeedPresenter fromFeed, FeedPresenter toFeed) {
        // Every gap gets the same 8 dp height; position and the two feeds are not consulted.
        FeedItemDecoration.DividerInfo info = new FeedItemDecoration.DividerInfo();
        info.height = DensityUtils.dp2px(8.0F);
        return info;
    }

    @Override
    public List<FeedDataSource> buildFeedDataSources(List<ChannelBean> channels) {
        sortItems = new ArrayList<>();
        for (int i = 0; i < channels.size(); i++) {
            // Position i gets the string of i + 1, so the third channel gives "3". Every feed
            // starts in "desc", which matches the arrow that customizeTabView enables.
            sortItems.add(new FriendDetailFeed(channels.get(i).getName(), "" + (i + 1), "desc"));
        }
        return sortItems;

    }

    @Override
    public ChannelsFragment.TabConfig wrapChannelsAdapter(ChannelsFragment.TabConfig adapter) {
        // Tabs are 40 dp tall with no indicator; the bold title and the arrow icon mark the
        // selection instead.
        adapter.setTabHeight(DensityUtils.dp2px(40.0F));
        adapter.setIndicatorVisible(false);
        adapter.setTabViewLayout(R.layout.item_filtrate_friend_tab, new ChannelsFragment.TabConfig.TabViewCustomizer() {

            @Override
            public void customizeTabView(View view, ChannelBean channelBean, int index, int selectedIndex) {
                if (channelBean == null) return;
                getTitleView(view).setText(channelBean.getName());
                // Every tab starts with its arrow enabled, that is, descending.
                getArrowView(view).setEnabled(true);

            }

        });
        super.wrapChannelsAdapter(adapter);
        return adapter;
    }

    @Override
    public void attachChannelListeners(ChannelsFragment channelsFragment,
                                       ChannelsPresenter presenter) {
        super.attachChannelListeners(channelsFragment, presenter);
        TabLayout.Tab tab = getChannelsFragment().getTabLayout().getTabAt(0);

        // The base call runs first, and this code then reads the tab layout through
        // getChannelsFragment(). The listener added below is not called for the tab that is
        // already selected, so the first tab is styled as selected here, keeping its current
        // direction.
        updateTabState(tab, true, getArrowView(tab.view).isEnabled());

        getChannelsFragment().getTabLayout().addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabState(tab, true, getArrowView(tab.view).isEnabled());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // The flag is passed through unchanged, so only the title weight and the icon
                // change.
                updateTabState(tab, false, getArrowView(tab.view).isEnabled());
            }

            // Tapping the selected tab again flips its sort order.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                updateTabState(tab, true, !getArrowView(tab.view).isEnabled());
            }
        });

    }
}
