/*
 * Extends TabView for a channel tab bar, letting callers add TabLayout selection listeners and
 * read the selected channel index. It also declares listener types for tab view binding and for
 * per-channel page attach, refresh and detach.
 */
package com.qualerix.baselibrary.feed.ui.channel;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.qualerix.baselibrary.mvp.tab.TabView;

public interface ChannelTabsView extends TabView {
    public interface TabViewListener {
        public void onTabViewBound(int i, TabLayout.Tab tab, View tabView);
    }

    public interface ChannelPageListener {
        public void onPageAttached(int channelPosition);

        public void onPageRefreshed(int channelPosition);

        public void onPageDetached(int channelPosition);
    }

    public void addOnTabSelectedListener(TabLayout.OnTabSelectedListener listener);

    public int getSelectedChannelIndex();


}
