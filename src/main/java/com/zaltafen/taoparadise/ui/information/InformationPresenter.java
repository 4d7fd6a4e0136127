/*
 * Supplies and styles the channel tabs of the information screen. The channel list starts from
 * ChannelSourceImpl's mall channels and is rebuilt from config "100125" each time the tab becomes
 * active. wrapChannelsAdapter shapes the tab views, attachChannelListeners wires selection styling
 * once the ChannelsFragment exists, and handleReceiveEvent toggles pager swiping on login changes.
 * A "subTab" fragment argument picks the channel whose from key matches it, and the first lookup
 * after the tabs are ready consumes that argument whether or not it matches. Pager scrolling and
 * touches on the game tab depend on the user's login state.
 */
package com.zaltafen.taoparadise.ui.information;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.qualerix.baselibrary.feed.bean.channel.BaseTabBean;
import com.qualerix.baselibrary.feed.bean.channel.ChannelBean;
import com.qualerix.baselibrary.feed.bean.channel.WebChannelBean;
import com.qualerix.baselibrary.feed.ui.channel.BaseChannelPresenter;
import com.qualerix.baselibrary.feed.ui.channel.ChannelsFragment;
import com.qualerix.baselibrary.feed.ui.channel.ChannelsPresenter;
import com.qualerix.baselibrary.mvp.tab.TabPresenter;
import com.qualerix.baselibrary.widget.ScrollViewPage;
import com.qualerix.commonlibrary.bean.Event;
import com.qualerix.commonlibrary.util.DensityUtils;
import com.qualerix.commonlibrary.util.TextHelper;
import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.bean.config.ConfigBean100125;
import com.zaltafen.taoparadise.bean.event.LoginEventBean;
import com.zaltafen.taoparadise.channel.ChannelSourceImpl;
import com.zaltafen.taoparadise.config.ConfigService;
import com.zaltafen.taoparadise.config.ConfigServiceImpl;
import com.zaltafen.taoparadise.config.ConfigUtils;
import com.zaltafen.taoparadise.constant.TextSetSix;
import com.zaltafen.taoparadise.constant.UrlConfig;
import com.zaltafen.taoparadise.user.UserManager;
import com.zaltafen.taoparadise.ui.home.news.NewsFragment;
import com.zaltafen.taoparadise.ui.shandian.ShanDianGameFragment;
import com.zaltafen.taoparadise.web.WebFragment;

import java.util.ArrayList;
import java.util.List;

public class InformationPresenter extends BaseChannelPresenter<InformationView> implements TabPresenter<InformationView> {

    /**
     * Used only to request config "100125" when loadChannels finds it absent.
     */
    private final ConfigService configFetcher;
    /**
     * Read by getChannels, the sub-tab lookup and the offscreen limit; loadChannels replaces it
     * with a new list rather than editing it in place.
     */
    private List<ChannelBean> channels;

    /** Sub-tab requested through the fragment arguments, held while it is looked up */
    private String pendingSubTab;
    /**
     * Set once attachChannelListeners has run; until then setActive skips the sub-tab lookup,
     * since there is no tab layout to select in.
     */
    private boolean tabsReady;

    public InformationPresenter(String from) {
        super(from);
        configFetcher = new ConfigServiceImpl();
        channels = new ChannelSourceImpl().getMallChannels();
    }

    // ---- Sub-tab selection ----

    /**
     * Find the index of the channel requested through the "subTab" argument and consume that argument.
     */
    private int findSubTabIndex() {
        // The lookup needs channels and an added host fragment with arguments; otherwise -1 is
        // returned and the argument is left for a later call.
        if (channels == null || channels.size() == 0) return -1;
        if (!(view instanceof Fragment)) return -1;
        Fragment fragment = (Fragment) view;
        Bundle arguments = fragment.getArguments();
        if (!fragment.isAdded() || arguments == null) return -1;
        pendingSubTab = arguments.getString("subTab");
        if (TextHelper.isEmpty(pendingSubTab)) return -1;
        int index = -1;
        // The first match on the channel's from key wins: with channels news, mall, game and
        // subTab "game" the result is 2, and an unknown key gives -1.
        for (int i = 0; i < channels.size(); i++) {
            BaseTabBean tab = channels.get(i);
            if (tab != null && pendingSubTab.equals(tab.getFrom())) {
                index = i;
                break;
            }
        }
        pendingSubTab = null;
        // Removing the argument makes the request one-shot, so later activations do not reselect
        // that tab.
        arguments.remove("subTab");
        return index;
    }

    private void selectSubTab() {
        int subTab = findSubTabIndex();
        ChannelsFragment channelsFragment = getChannelsFragment();
        if (subTab != -1 && channelsFragment != null) {
            channelsFragment.setSelectTab(subTab);
        }
    }

    // ---- Channel tab stacked style ----

    /**
     * Update a tab's background drawable to reflect selected / unselected state.
     */
    private void updateTabStyle(TabLayout.Tab tab, boolean selected) {
        if (tab == null) return;
        View tabView = tab.getCustomView();
        // Only custom TextView tabs, as built by the tab binder in wrapChannelsAdapter, are
        // restyled; other tab views are left alone.
        if (tabView instanceof TextView) {
            TextView tv = (TextView) tabView;
            if (selected) {
                tv.setBackgroundResource(R.drawable.btn_home_tabs_stacked_horizontal_bg);
            } else {
                tv.setBackgroundResource(R.drawable.btn_home_tabs_stacked_bg);
            }
        }
    }

    @Override
    public List<ChannelBean> getChannels() {
        return channels;
    }

    /**
     * Configure the tab style
     * @param tabConfig tabConfig
     * @return the same tabConfig
     */
    @Override
    public ChannelsFragment.TabConfig wrapChannelsAdapter(ChannelsFragment.TabConfig tabConfig) {
        // Tabs are 30dp high with 8dp left and right margins; with the indicator hidden, the two
        // stacked background drawables are the only selection cue.
        tabConfig.setTabHeight(DensityUtils.dp2px(30.0F));
        tabConfig.setRootBackground(com.lordara.readsdk.R.color.white);
        tabConfig.setTabBackground(R.drawable.btn_home_tabs_stacked_bg);
        int margin = DensityUtils.dp2px(8.0F);
        tabConfig.setMargins(margin, 0, margin, 0);
        tabConfig.setIndicatorVisible(false);
        // Scrolling is fixed from the login state at configuration time; handleReceiveEvent later
        // switches the pager's sliding when a login event arrives.
        tabConfig.setScrollEnabled(UserManager.getInstance().isLoggedIn());
        // Binds each tab view with its name as 14sp text, the unselected background, and a colour
        // state list for the text, resolved through the view's context.
        tabConfig.setTabViewLayout(R.layout.view_tv_for_custom_tabview, (view, bean, position, selectedPosition) -> {
            if (!(view instanceof TextView)) return;
            if (bean == null) return;
            TextView tv = (TextView) view;
            tv.setText(bean.getName());
            tv.setTextSize(14);
            view.setBackgroundResource(R.drawable.btn_home_tabs_stacked_bg);
            tv.setTextColor(ContextCompat.getColorStateList(getView().getContext(),
                    R.color.bg_color_selector_for_home_tab));
            // Game tab: swallow touches unless the user check passes
            if (TextSetSix.GAME.equals(bean.getName())) {
                // Returning true consumes the touch, so the game tab cannot be tapped while
                // checkLogin returns false.
                view.setOnTouchListener((v, e) -> !UserManager.getInstance().checkLogin());
            }
        });
        super.wrapChannelsAdapter(tabConfig);
        return tabConfig;
    }

    public void handleReceiveEvent(Event event) {
        if (event == null) {
            return;
        }

        int code = event.getCode();
        Object data = event.getData();
        // Code 1 with a LoginEventBean is the login change: sliding is enabled when logged in and
        // disabled otherwise. A missing fragment or pager means there is nothing to update yet.
        if (code == 1 && data instanceof LoginEventBean) {
            LoginEventBean loginEventBean = (LoginEventBean) data;
            ChannelsFragment channelsFragment = getChannelsFragment();
            if (channelsFragment == null) {
                return;
            }

            ScrollViewPage viewPage = channelsFragment.getViewPager();
            if (viewPage == null) {
                return;
            }

            viewPage.setSlidingEnable(loginEventBean.isLogin());
        }
    }

    /**
     * Attach channel-related listeners, then selectSubTab deferred until tabs are ready.
     *
     * @param channelsFragment channelsFragment
     * @param channelsPresenter channelsPresenter
     */
    @Override
    public void attachChannelListeners(ChannelsFragment channelsFragment, ChannelsPresenter channelsPresenter) {
        // After the base wiring, the offscreen limit is set to the channel count so every page
        // stays alive (with 4 channels, 4 pages on either side). Tab 0 is styled as selected by
        // hand because the listener below only reacts to later changes.
        super.attachChannelListeners(channelsFragment, channelsPresenter);

        // Keep all channel pages in memory
        channelsFragment.getViewPager().setOffscreenPageLimit(channels.size());

        // Highlight the first tab and follow selection changes
        updateTabStyle(getChannelsFragment().getTabLayout().getTabAt(0), true);
        // Reselection keeps the highlighted background, and unselection restores the plain stacked
        // one.
        getChannelsFragment().getTabLayout().addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override public void onTabReselected(TabLayout.Tab tab) { updateTabStyle(tab, true); }
            @Override public void onTabSelected(TabLayout.Tab tab) { updateTabStyle(tab, true); }
            @Override public void onTabUnselected(TabLayout.Tab tab) { updateTabStyle(tab, false); }
        });

        // Tabs are ready — apply any deferred sub-tab selection
        tabsReady = true;
        // If the host fragment is not yet added, the argument survives and a later setActive(true)
        // tries again.
        selectSubTab();
    }

    // ---- TabPresenter ----

    @Override
    public void setActive(boolean isActive) {
        super.setActive(isActive);

        // Rebuild the channel list from config each time the tab becomes active
        if (isActive) {
            // Rebuilding before the sub-tab lookup lets the lookup match against the freshly
            // configured channels.
            loadChannels();
        }

        // Apply deferred sub-tab selection when this tab becomes active
        if (isActive && tabsReady) {
            selectSubTab();
        }
    }


    /**
     * Maps config 100125's sort keys, in order, to channels. Unknown keys are skipped but still
     * use up an id, so sort [news, x, game] yields ids 0 and 2 at list positions 0 and 1. An empty
     * or null sort keeps the current list.
     */
    private void loadChannels() {
        ConfigBean100125 bean100125 = (ConfigBean100125) ConfigUtils.getConfig("100125");
        if (bean100125 != null) {
            String[] menuList = bean100125.getSort();
            if (menuList == null || menuList.length <= 0) {
                return;
            }
            channels = new ArrayList<>();
            for (int i = 0 ; i < menuList.length ; i++) {
                String tabKey = menuList[i];
                switch (tabKey) {
                    case "news":
                        channels.add(new ChannelBean(i, TextSetSix.NEWS, "news", NewsFragment.class));
                        break;
                    case "mall":
                        // Web channels open in WebFragment with a URL from UrlConfig; the mall
                        // entry also carries a fixed site URL.
                        channels.add(new WebChannelBean(i, TextSetSix.MALL, "mall", UrlConfig.getMallHomeUrl(),
                                "https://mobile.yangkeduo.com/", WebFragment.class));
                        break;
                    case "game":
                        channels.add(new ChannelBean(i, TextSetSix.GAME, "game", ShanDianGameFragment.class));
                        break;
                    case "novel":
                        channels.add(new WebChannelBean(i, TextSetSix.NOVEL, "novel", UrlConfig.getNovelActivityUrl(), WebFragment.class));
                        break;
                }
            }
        } else {
            // Without the config, a fetch is started whose callback does nothing, so channels
            // stays unchanged on this call.
            configFetcher.fetchConfigs((configs, error) -> {}, "100125");
        }
    }
}
