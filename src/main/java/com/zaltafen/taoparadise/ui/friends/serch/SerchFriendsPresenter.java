/*
 * Search-friends presenter. The channel list comes from ChannelSourceImpl, but
 * buildFeedDataSources creates just one MyFriendFeed tagged "all" and keeps it in allChannel.
 * search writes the query into that feed with setSourceType and then refreshes, so results replace
 * the contents of the same feed rather than opening a new one. attachChannelListeners inserts the
 * view's search header above the matching feed page.
 */
package com.zaltafen.taoparadise.ui.friends.serch;

import com.qualerix.baselibrary.feed.source.FeedDataSource;
import com.qualerix.baselibrary.feed.bean.channel.ChannelBean;
import com.qualerix.baselibrary.feed.ui.channel.BaseChannelPresenter;
import com.qualerix.baselibrary.feed.ui.channel.ChannelsFragment;
import com.qualerix.baselibrary.feed.ui.channel.ChannelsPresenter;
import com.qualerix.baselibrary.feed.ui.feed.FeedPresenter;
import com.qualerix.baselibrary.feed.ui.feeds.FeedsFragment;
import com.qualerix.baselibrary.feed.widget.FeedItemDecoration;
import com.qualerix.baselibrary.mvp.tab.TabView;
import com.qualerix.commonlibrary.util.DensityUtils;
import com.qualerix.commonlibrary.util.TextHelper;
import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.constant.TextSetTen;
import com.zaltafen.taoparadise.channel.ChannelSourceImpl;
import com.zaltafen.taoparadise.feed2.MyFriendFeed;

import java.util.ArrayList;
import java.util.List;

public class SerchFriendsPresenter extends BaseChannelPresenter<SerchFriendsView> {

    private final List<ChannelBean> channels;
    /**
     * Null until buildFeedDataSources runs; search does nothing before that.
     */
    private MyFriendFeed allChannel;

    public SerchFriendsPresenter(String resPathName) {
        super(resPathName);
        ChannelSourceImpl channelSource = new ChannelSourceImpl();
        channels = channelSource.getSerchFriendsChannels();
    }

    public void search(String str) {
        // An empty query shows the text_zero_order message and leaves the feed unchanged.
        if (TextHelper.isEmpty(str)) {
            getView().showToast(R.string.text_zero_order);
            return;
        }
        if (allChannel != null) {
            // The query is set before refresh, so the reload uses it.
            allChannel.setSourceType(str);
            refresh();
        }
    }

    @Override
    public List<ChannelBean> getChannels() {
        return channels;
    }

    @Override
    public FeedItemDecoration.DividerInfo getDividerInfo(int position, FeedPresenter fromFeed, FeedPresenter toFeed) {
        FeedItemDecoration.DividerInfo info = new FeedItemDecoration.DividerInfo();
        info.height = DensityUtils.dp2px(8.0F);
        return info;
    }

    @Override
    public List<FeedDataSource> buildFeedDataSources(List<ChannelBean> channels) {
        // The channels argument is not read; exactly one source is returned whatever its length.
        List<FeedDataSource> sources = new ArrayList<>();
        allChannel = new MyFriendFeed("all");
        sources.add(allChannel);

        return sources;
    }

    // Adds the search header to the feed page of the first channel.
    @Override
    public void attachChannelListeners(ChannelsFragment channelsFragment, ChannelsPresenter presenter) {
        super.attachChannelListeners(channelsFragment, presenter);
        ChannelsPresenter p = getChannelsFragment().getPresenter();
        if (p != null) {
            if (p.getFeedPresenters() != null && p.getFeedPresenters().size() > 0) {
                for (int i = 0; i < p.getFeedPresenters().size(); i++) {
                    TabView tabView = p.getFeedPresenters().get(i);
                    // Feed presenter i is paired with channel i, so the channel list must be at
                    // least as long as the feed presenter list.
                    String tabName = channels.get(i).getName();
                    if (tabView instanceof FeedsFragment) {
                        // The header goes only on a FeedsFragment whose channel name equals
                        // TextSetTen.first; any other kind of view is passed over.
                        if (TextSetTen.first.equals(tabName)) {
                            ((FeedsFragment) tabView).addHeaderView(mView.creatHeadView(R.layout.item_serch_fried_head));
                        }

                    }
                }
            }

        }

    }

}
