/*
 * Configures the friends channel screen: the channel list, two friend feeds, tab styling and
 * divider spacing, plus per-feed setup once the channels fragment exists. Tab labels carry counts.
 * Each feed refresh start triggers loadFriendCounts through GroupFeedsRefreshListener, which
 * writes the invited and active totals into tabs 0 and 1. Rule text comes from config entry
 * "100138", read from the cache or fetched. The view's isMyFriends flag picks the rule text,
 * decides whether activation refreshes everything, and decides whether pull-to-refresh is allowed.
 */
package com.zaltafen.taoparadise.ui.bonus.beans.group;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;
import com.qualerix.baselibrary.feed.source.FeedDataSource;
import com.qualerix.baselibrary.feed.bean.channel.ChannelBean;
import com.qualerix.baselibrary.feed.ui.channel.BaseChannelPresenter;
import com.qualerix.baselibrary.feed.ui.channel.ChannelsFragment;
import com.qualerix.baselibrary.feed.ui.channel.ChannelsPresenter;
import com.qualerix.baselibrary.feed.ui.feed.FeedPresenter;
import com.qualerix.baselibrary.feed.ui.feeds.FeedsFragment;
import com.qualerix.baselibrary.feed.widget.FeedItemDecoration;
import com.qualerix.baselibrary.mvp.tab.TabPresenter;
import com.qualerix.baselibrary.mvp.tab.TabView;
import com.qualerix.commonlibrary.bean.Event;
import com.qualerix.commonlibrary.event.EventBusUtils;
import com.qualerix.commonlibrary.util.AppContext;
import com.qualerix.commonlibrary.util.DensityUtils;
import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.bean.config.ConfigBean100138;
import com.zaltafen.taoparadise.constant.TextSetNine;
import com.zaltafen.taoparadise.channel.ChannelSource;
import com.zaltafen.taoparadise.channel.ChannelSourceImpl;
import com.zaltafen.taoparadise.config.ConfigService;
import com.zaltafen.taoparadise.config.ConfigServiceImpl;
import com.zaltafen.taoparadise.config.ConfigUtils;
import com.zaltafen.taoparadise.api.friends.FriendsApi;
import com.zaltafen.taoparadise.api.friends.FriendsApiImpl;
import com.zaltafen.taoparadise.feed2.BaseFeedLoader;
import com.zaltafen.taoparadise.feed2.MyFriendFeed;
import com.zaltafen.taoparadise.ui.schema.RouteNavigator;
import com.zaltafen.taoparadise.utils.FeedFooterHelper;

import java.util.ArrayList;
import java.util.List;

public class BonusBeansGroupPresenter extends BaseChannelPresenter<BonusBeansGroupView> implements TabPresenter<BonusBeansGroupView> {

    private ChannelSource channelRepository = new ChannelSourceImpl();
    private FriendsApi friendsRepository = new FriendsApiImpl();
    private final ConfigService configLoader = new ConfigServiceImpl();

    public BonusBeansGroupPresenter(String context) {
        super(context);
    }

    @Override
    public List<ChannelBean> getChannels() {
        return channelRepository.getNewsChannels();
    }

    @Override
    public FeedItemDecoration.DividerInfo getDividerInfo(int position, FeedPresenter prevFeedPresenter, FeedPresenter feedPresenter) {
        // Every gap between feed items is 8 dp high in gray_e6, whatever the position or
        // neighbouring presenters.
        FeedItemDecoration.DividerInfo dividerInfo = new FeedItemDecoration.DividerInfo();
        //设置feeds分割间距
        dividerInfo.height = DensityUtils.dp2px(8.0f);
        //设置feeds分割线颜色
        dividerInfo.color = ContextCompat.getColor(AppContext.getContext(), R.color.gray_e6);
        return dividerInfo;
    }

    @Override
    public List<FeedDataSource> buildFeedDataSources(List<ChannelBean> channels) {
        List<FeedDataSource> feedDataSources = new ArrayList<>();


        // The loaders are created in a fixed order, "all" then "active"; each one posts an Event
        // with code 19 on every response, success or not.
        BaseFeedLoader  mRequestAllLoader = new MyFriendFeed("all");
        mRequestAllLoader.setCallback((success, response, httpRequest, error) -> {
            EventBusUtils.post(new Event(19));
        });
        feedDataSources.add(mRequestAllLoader);

        BaseFeedLoader  mRequestActiveLoader = new MyFriendFeed("active");
        mRequestActiveLoader.setCallback((success, response, httpRequest, error) -> {
            EventBusUtils.post(new Event(19));
        });
        feedDataSources.add(mRequestActiveLoader);

        return feedDataSources;
    }

    @Override
    public ChannelsFragment.TabConfig wrapChannelsAdapter(ChannelsFragment.TabConfig config) {
        // Each tab uses friend_adapter_item and shows only the channel name; setTabNumber later
        // rewrites the same tab_name text to add a count.
        config.setTabViewLayout(R.layout.friend_adapter_item,
                (view, channelBean, position, itemSelected) -> {
                    //设置channel名称
                    TextView tabName = view.findViewById(R.id.tab_name);
                    tabName.setText(channelBean.getName());
                });
        config.setTabBackground(R.drawable.feed_channel_tab_line);
        config.setRootBackground(com.lordara.readsdk.R.color.white);
        /*禁止首页频道指示器*/
        config.setIndicatorVisible(false);
        //设置自定义tab的高度
        config.setTabHeight(DensityUtils.dp2px(33.0f));
        config.setMargins(DensityUtils.dp2px(8.0f),0,DensityUtils.dp2px(8.0f),0);
        // The base class receives the config only after all of the settings above are applied.
        super.wrapChannelsAdapter(config);
        return config;
    }

    private void loadFriendTips(){
        // Uses the same cache-then-fetch pattern as the add tab; the fetch callback rereads the
        // cache and updates the view only if the entry arrived.
        final ConfigBean100138 friendsTips = (ConfigBean100138) ConfigUtils.getConfig("100138");
        if (null != friendsTips) {
            getView().setFriendTips(getView().isMyFriends() ? friendsTips.getFriendsCandyRule() : friendsTips.getGroupCandyRule());
        } else {
            configLoader.fetchConfigs((resultMap, error) -> {
                ConfigBean100138 loadedTips = (ConfigBean100138) ConfigUtils.getConfig("100138");
                if (loadedTips != null) {
                    getView().setFriendTips(getView().isMyFriends() ? loadedTips.getFriendsCandyRule() : loadedTips.getGroupCandyRule());
                }
            }, "100138");
        }

    }

    @Override
    public void refresh() {
        // Refreshes the channels through the base class and reloads the tips.
        super.refresh();
        loadFriendTips();
    }

    @Override
    public void setActive(boolean isActived) {
        super.setActive(isActived);
        // In friends mode only the tips are loaded on activation; otherwise the full refresh runs,
        // and that refresh also loads the tips.
        if (isActived) {
            if (getView().isMyFriends()) {
                loadFriendTips();
            } else {
                refresh();
            }
        }
    }

    /**
     * Called at each feed refresh start; on failure or a null response the tab labels keep their
     * previous counts. Tab 0 gets the invited total and tab 1 the active total, so 12 and 5 give
     * labels ending in "：12" and "：5".
     */
    final void loadFriendCounts(){
        friendsRepository.loadBonusFriendsNum((success, response, httpRequest, error) -> {
            if (success && response != null) {
                setTabCount(0, response.getInviteFriends());
                setTabCount(1, response.getActiveFriends());
            }
        });
    }

    @Override
    public void attachChannelListeners(ChannelsFragment fragment, ChannelsPresenter presenter) {
        super.attachChannelListeners(fragment, presenter);
        //feeds尾布局处理
        FeedFooterHelper.create().attachToFragments(presenter);
        //对子频道feed添加一些自定义属性
        setupFeedFragments(presenter);
        // Every tab switch refreshes the channels fragment.
        fragment.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                getChannelsFragment().refresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void setupFeedFragments(ChannelsPresenter presenter) {
        //对子频道feed添加一些自定义属性
        List<TabView> tabFeedPresenters = presenter.getFeedPresenters();
        // With no feed presenters there is nothing to set up.
        if (tabFeedPresenters == null || tabFeedPresenters.size() == 0) {
            return;
        }
        for (int i = 0; i < tabFeedPresenters.size(); i++) {
            TabView tabFeedPresenter = tabFeedPresenters.get(i);
            if (tabFeedPresenter instanceof FeedsFragment) {
                FeedsFragment feedsFragment = (FeedsFragment) tabFeedPresenter;
                //设置feed的上下左右额外的padding值
                feedsFragment.setFeedsPadding(DensityUtils.dp2px(8.0f), DensityUtils.dp2px(8.0f), DensityUtils.dp2px(8.0f), 0);
                // Pairs feed i with channel i, so getChannels() must return at least as many
                // entries as there are feed presenters, in the same order, or get(i) throws. The
                // name is captured for this iteration and used by the listener that runs when that
                // feed's view is created.
                String channelName = getChannels().get(i).getName();
                //为feeds 添加一个真布局view监听，该回调将在feeds fragment 真布局创建后被回调
                feedsFragment.addOnViewCreatedListener((fragment, feeds, view, savedInstanceState) -> {
                    //Feed流顶部添加一个搜索头布局
                    if (TextSetNine.first.equals(channelName)
                            && feeds.getHeaderViewsCount() == 0) {
                        // The header-count check stops a second search header from being added
                        // when the callback runs again for the same list.
                        View headViewForSerch = getView().creatHeadViewForSerch(R.layout.head_view_for_serch);
                        feeds.addHeaderView(headViewForSerch);
                    }
                    // Each list gets a listener that reloads the friend counts when a refresh
                    // starts.
                    feeds.addLoadListener(new GroupFeedsRefreshListener(BonusBeansGroupPresenter.this));


                    // Outside friends mode the list cannot be pulled to refresh and shows no
                    // refresh animation.
                    if (!getView().isMyFriends()) {
                        feeds.enableHeaderRefresh(false);
                        feeds.setHeaderRefreshingAnimation(false);
                    }
                });
            }
        }
    }

    //打开邀请页面
    public void openInvitePage() {
        RouteNavigator.openActivityImage();
    }

    //打开搜索页面
    public void openSearchPage(){
        RouteNavigator.openSearchFriends();
    }

    public void setTabCount(int tabPos, int i) {
        // getTabAt returns null for an index with no tab, and setTabNumber then does nothing.
        TabLayout.Tab tabAt = getChannelsFragment().getTabLayout().getTabAt(tabPos);
        getView().setTabNumber(tabAt,i + "");
    }

    @Override
    public void destroy(){
        // Base cleanup runs first, then both services are released.
        super.destroy();
        friendsRepository.release();
        configLoader.release();
    }
}
