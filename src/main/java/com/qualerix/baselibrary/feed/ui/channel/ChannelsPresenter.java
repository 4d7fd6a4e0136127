/*
 * Presenter for the channel tab bar. It keeps the channel list, a parallel list of per-tab
 * presenters, and the index of the active tab. selectChannel and deselectChannel switch a tab
 * presenter's active state and notify every ChannelStateListener, and setActive chooses between
 * them using the view's selected index. bindFeedsDataSources hands data sources, in order, to the
 * tab entries that are FeedsFragments.
 */
package com.qualerix.baselibrary.feed.ui.channel;

import com.google.android.material.tabs.TabLayout;
import com.qualerix.baselibrary.feed.source.FeedDataSource;
import com.qualerix.baselibrary.feed.bean.channel.ChannelBean;
import com.qualerix.baselibrary.feed.ui.feeds.FeedsFragment;
import com.qualerix.baselibrary.mvp.BasePresenter;
import com.qualerix.baselibrary.mvp.tab.TabPresenter;
import com.qualerix.baselibrary.mvp.tab.TabView;

import java.util.ArrayList;
import java.util.List;

public class ChannelsPresenter extends BasePresenter<ChannelTabsView>
        implements TabPresenter<ChannelTabsView> {

    /**
     * Indexed like channels. isValidIndex checks against this list, so an index is usable only
     * once a presenter exists at that position.
     */
    private List<TabView> feedPresenters = new ArrayList<>();
    private List<ChannelBean> channels;
    /**
     * -1 means no channel is active.
     */
    private int selectedIndex = -1;
    private List<ChannelStateListener> stateListeners = new ArrayList<>();

    public ChannelsPresenter(String channelType,List<ChannelBean> channelBeans) {
        this.channels = channelBeans;
    }

    @Override
    public void destroy() {
    }

    public void addOnTabSelectedListener(TabLayout.OnTabSelectedListener onTabSelectedListener) {
        view.addOnTabSelectedListener(onTabSelectedListener);
    }

    private boolean isValidIndex(int channelIndex) {
        return channelIndex >= 0 && channelIndex < feedPresenters.size();
    }


    public List<ChannelBean> getChannels() {
        return channels;
    }

    /**
     * An out-of-range index is ignored, and no listener is called.
     */
    public void selectChannel(int index) {
        if (isValidIndex(index)) {
            selectedIndex = index;
            feedPresenters.get(index).setActive(true);
            for (ChannelStateListener l : stateListeners) {
                l.onChannelActiveChanged(index, true);
            }
        }
    }

    @Override
    public void refresh() {
        // Does nothing once deselectChannel has reset the index.
        if (selectedIndex != -1) {
            refreshFeed(selectedIndex);
        }
    }

    public void addStateListener(ChannelStateListener listener) {
        stateListeners.add(listener);
    }

    @Override
    public void setActive(boolean active) {
        if (active) {
            selectChannel(getView().getSelectedChannelIndex());
        } else {
            deselectChannel();
        }
    }

    /**
     * Listeners receive the index being deactivated before it is reset to -1, and a second call
     * does nothing.
     */
    public void deselectChannel() {
        if (isValidIndex(selectedIndex)) {
            feedPresenters.get(selectedIndex).setActive(false);
            for (ChannelStateListener l : stateListeners) {
                l.onChannelActiveChanged(selectedIndex, false);
            }
            selectedIndex = -1;
        }
    }

    public ChannelBean getChannel(int channelPosition) {
        return channels.get(channelPosition);
    }

    /**
     * Returns the presenter for the first channel whose name equals channelName. It returns null
     * when no name matches or no presenter exists at that index. channelName must be non-null.
     */
    public TabView findFeedPresenter(String channelName) {
        int channelIndex = -1;
        for (int index = 0; index < channels.size(); index++) {
            ChannelBean channel = channels.get(index);
            if (channelName.equals(channel.getName())) {
                channelIndex = index;
                break;
            }
        }
        if (isValidIndex(channelIndex)) {
            return feedPresenters.get(channelIndex);
        } else {
            return null;
        }
    }

    public List<TabView> getFeedPresenters() {
        return feedPresenters;
    }

    public void refreshFeed(int index) {
        if (isValidIndex(index) && feedPresenters.get(index) != null) {
            feedPresenters.get(index).refresh();
        }
    }

    /**
     * Walks the tab list once, giving each data source to the next FeedsFragment after the
     * previous match and skipping other tab types. Example: tabs [other, feeds, feeds] with
     * sources [a, b]; a goes to index 1, then the scan resumes at 2 and b goes there. Sources left
     * over once the tabs run out are ignored. A null or empty list does nothing.
     */
    public void bindFeedsDataSources(List<FeedDataSource> dataSources) {
        if (dataSources != null && dataSources.size() > 0) {
            int currentUIIndex = 0;
            for (int channelIndex = 0; channelIndex < dataSources.size(); channelIndex++) {
                int dataSourceIndex = currentUIIndex;
                for (int feedIndex = currentUIIndex; feedIndex < feedPresenters.size(); feedIndex++) {
                    dataSourceIndex++;
                    TabView tabView = feedPresenters.get(feedIndex);
                    if (tabView instanceof FeedsFragment) {
                        FeedsFragment feedsFragment = (FeedsFragment) tabView;
                        feedsFragment.setFeedsDataSources(dataSources.get(channelIndex));
                        break;
                    }
                }
                currentUIIndex = dataSourceIndex;
            }
        }
    }

    public interface ChannelStateListener {
        void onChannelActiveChanged(int postion, boolean active);
    }

}
