/*
 * Supplies the home screen's channel list, read once from the recommended channels at
 * construction, and holds the tab fragment list that HomeFragment fills. On activation it reads a
 * one-time "subTab" argument from the view fragment. It then finds the first channel whose getFrom
 * value matches and asks the view to select that tab, passing -1 when there is no match or
 * request.
 */
package com.zaltafen.taoparadise.ui.home;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.qualerix.baselibrary.feed.bean.channel.ChannelBean;
import com.qualerix.baselibrary.mvp.BasePresenter;
import com.qualerix.baselibrary.mvp.tab.TabPresenter;
import com.qualerix.baselibrary.mvp.tab.TabView;
import com.qualerix.commonlibrary.util.TextHelper;
import com.zaltafen.taoparadise.channel.ChannelSource;
import com.zaltafen.taoparadise.channel.ChannelSourceImpl;

import java.util.ArrayList;
import java.util.List;

public class HomePresenter extends BasePresenter<HomeView> implements TabPresenter<HomeView> {

    /**
     * Field initialisers run in text order, so channelSource must stay above channels, whose
     * initialiser calls it.
     */
    private ChannelSource channelSource = new ChannelSourceImpl();
    private List<TabView> tabFragments = new ArrayList<>();
    private List<ChannelBean> channels = channelSource.getRecommendChannels();

    private String pendingSubTab;

    @Override
    public void setActive(boolean active) {
        if (active) {
            selectSubTab();
        }
    }

    private void selectSubTab() {
        int index = findSubTabIndex();
        // -1 is passed through unchanged; HomeFragment.selectTab ignores it.
        getView().selectTab(index);
    }

    // Index of the channel requested through the "subTab" argument (consumed once), or -1.
    private int findSubTabIndex() {
        // view is the attached view from the base presenter; anything other than a Fragment, a
        // fragment not yet added, or missing arguments yields -1.
        if (!(view instanceof Fragment)) {
            return -1;
        }
        Fragment fragment = (Fragment) view;
        Bundle bundle = fragment.getArguments();
        if (!fragment.isAdded() || bundle == null) {
            return -1;
        }
        pendingSubTab = bundle.getString("subTab");
        if (TextHelper.isEmpty(pendingSubTab)) {
            return -1;
        }
        int index = -1;
        // First match wins and null entries are skipped; for channels whose getFrom values are a,
        // b, c and a subTab of b, index becomes 1.
        for (int i = 0; i < channels.size(); i++) {
            ChannelBean channel = channels.get(i);
            if (channel != null && pendingSubTab.equals(channel.getFrom())) {
                index = i;
                break;
            }
        }
        pendingSubTab = null;
        // Without removing the key, each later activation would jump back to the requested tab.
        bundle.remove("subTab");
        return index;
    }

    @Override
    public void destroy() {

    }

    @Override
    public void refresh() {

    }

    public List<ChannelBean> getChannels() {
        return channels;
    }

    public List<TabView> getTabFragments() {
        return tabFragments;
    }
}
