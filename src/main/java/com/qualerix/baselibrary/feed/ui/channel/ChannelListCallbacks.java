/*
 * Hooks for the host of a channel list. The host supplies the channels and their feed data
 * sources, may wrap the tab configuration, and picks the divider between adjacent feeds. It also
 * styles each tab's view, receives scroll notices, and attaches its own listeners to the
 * ChannelsPresenter.
 */
package com.qualerix.baselibrary.feed.ui.channel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualerix.baselibrary.feed.source.FeedDataSource;
import com.qualerix.baselibrary.feed.bean.channel.ChannelBean;
import com.qualerix.baselibrary.feed.ui.feed.FeedPresenter;
import com.qualerix.baselibrary.feed.widget.FeedItemDecoration;

import java.util.List;

public interface ChannelListCallbacks {
    List<ChannelBean> getChannels();

    List<FeedDataSource> buildFeedDataSources(List<ChannelBean> channels);

    ChannelsFragment.TabConfig wrapChannelsAdapter(ChannelsFragment.TabConfig tabConfig);

    FeedItemDecoration.DividerInfo getDividerInfo(int feedIndex, FeedPresenter currentFeed, FeedPresenter nextFeed);

    void onItemsScrolled(int itemPosition, RecyclerView recyclerView);

    View decorateItemView(int channelIndex, View view, ImageView tabIcon, TextView tabTitle);

    void attachChannelListeners(ChannelsFragment channelsFragment, ChannelsPresenter presenter);
}
