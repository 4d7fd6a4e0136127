/*
 * Drives the machine screen's channel tabs. It builds one MachineTypeFeed per channel, and each
 * feed's callback pushes the base speed to the view and stores the red-dot count. After the
 * channel listeners are attached, it keeps all tab pages alive, turns off load-more and activates
 * each feed. It also hooks MyCandyFeedListener onto the second tab so the stored count appears
 * when that tab refreshes. Events with code 2 or 17 refresh the channels fragment and then every
 * feed presenter.
 */
package com.zaltafen.taoparadise.ui.bonus.candy;

import com.qualerix.baselibrary.feed.source.FeedDataSource;
import com.qualerix.baselibrary.feed.bean.channel.ChannelBean;
import com.qualerix.baselibrary.feed.ui.channel.BaseChannelPresenter;
import com.qualerix.baselibrary.feed.ui.channel.ChannelsFragment;
import com.qualerix.baselibrary.feed.ui.channel.ChannelsPresenter;
import com.qualerix.baselibrary.feed.ui.feed.FeedPresenter;
import com.qualerix.baselibrary.feed.ui.feeds.FeedsFragment;
import com.qualerix.baselibrary.feed.widget.FeedItemDecoration;
import com.qualerix.baselibrary.mvp.tab.TabView;
import com.qualerix.commonlibrary.bean.Event;
import com.qualerix.commonlibrary.util.DensityUtils;
import com.zaltafen.taoparadise.bean.MachineDetailsBean;
import com.zaltafen.taoparadise.constant.TextSetSeven;
import com.zaltafen.taoparadise.constant.UrlConfig;
import com.zaltafen.taoparadise.channel.ChannelSourceImpl;
import com.zaltafen.taoparadise.feed2.BaseFeedLoader;
import com.zaltafen.taoparadise.feed2.FeedSource;
import com.zaltafen.taoparadise.feed2.MachineTypeFeed;
import com.zaltafen.taoparadise.ui.schema.RouteNavigator;

import java.util.ArrayList;
import java.util.List;

public class MyCandyPresenter extends BaseChannelPresenter<MyCandyView> {
    /**
     * Loaded once when the presenter is built; this same list backs getChannels, the number of
     * feeds built and the offscreen page limit.
     */
    private final List<ChannelBean> channels = new ChannelSourceImpl().loadChannels();
    /**
     * Written by the feed callbacks and read by MyCandyFeedListener; each callback overwrites it,
     * so the last feed to return data decides the value.
     */
    int redDotCount;


    public MyCandyPresenter(String source) {
        super(source);
    }

    public void openSchema() {
        RouteNavigator.openWebUrl(UrlConfig.getBasicSpeedUrl());
    }

    @Override
    public List<ChannelBean> getChannels() {
        return channels;
    }

    @Override
    public FeedItemDecoration.DividerInfo getDividerInfo(int position, FeedPresenter current, FeedPresenter next) {
        FeedItemDecoration.DividerInfo decoration = new FeedItemDecoration.DividerInfo();
        // Every divider gets the same 8dp height, whatever the position or neighbouring
        // presenters.
        decoration.height = DensityUtils.dp2px(8f);
        return decoration;
    }

    @Override
    public List<FeedDataSource> buildFeedDataSources(List<ChannelBean> channels) {
        List<FeedDataSource> sources = new ArrayList<>();
        // Loops over this.channels, not the channels argument, and passes each index as the feed's
        // type; for example, three channels give MachineTypeFeed(0), (1) and (2).
        for (int i = 0; i < this.channels.size(); i++) {
            BaseFeedLoader source = new MachineTypeFeed(i);
            source.setCallback((FeedSource.Callback<MachineDetailsBean>) (fromCache, data, response, source1) -> {
                if (data != null) {
                    // Appending "" turns the speed into text; a callback with null data changes
                    // neither the view nor redDotCount.
                    getView().setBaseSpeed(data.getBaseSpeed() + "");
                    redDotCount = data.getCount();
                }
            });
            sources.add(source);
        }
        return sources;
    }

    public void handleReceiveEvent(Event event) {
        if (event == null) return;
        // A null event, or any code other than 2 or 17, is ignored.
        if (event.getCode() == 2 || event.getCode() == 17) {
            getChannelsFragment().refresh();
            if (getChannelsFragment().getPresenter() != null) {
                List<TabView> feedPresenters = getChannelsFragment().getPresenter().getFeedPresenters();
                if (feedPresenters != null && feedPresenters.size() > 0) {
                    for (TabView feedPresenter : feedPresenters) {
                        feedPresenter.refresh();
                    }
                }
            }
        }
    }

    @Override
    public void attachChannelListeners(ChannelsFragment channelsFragment, ChannelsPresenter presenter) {
        super.attachChannelListeners(channelsFragment, presenter);

        // A limit equal to the channel count keeps every tab page in memory instead of recreating
        // it when it scrolls out of view.
        channelsFragment.getViewPager().setOffscreenPageLimit(channels.size());
        ChannelsPresenter presenter1 = getChannelsFragment().getPresenter();

        List<TabView> feedPresenters = presenter1.getFeedPresenters();
        for (TabView feedPresenter : feedPresenters) {
            if (feedPresenter instanceof FeedsFragment) {
                ((FeedsFragment) feedPresenter).setLoadMoreEnable(false);
                ((FeedsFragment) feedPresenter).setActive(true);
            }
        }
        // Expects the feed presenter found under TextSetSeven.second to be a non-null
        // FeedsFragment, or the cast or the next call throws.
        FeedsFragment fragment = (FeedsFragment) presenter1.findFeedPresenter(TextSetSeven.second);
        // Update the red dot on the second tab once its feed has refreshed
        fragment.addOnViewCreatedListener((fragment1, presenter2, root, extra) -> {
            // Registered from the view-created callback, because that callback supplies
            // presenter2, which is where load listeners are added.
            presenter2.addLoadListener(new MyCandyFeedListener(this));
        });

    }
}
