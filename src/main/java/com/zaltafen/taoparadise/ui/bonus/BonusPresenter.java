/*
 * Loads the bonus screen's data and configures its channel tabs for BonusFragment. loadBonusData
 * requests the bonus index and, on success, pushes each value into the BonusView setters and into
 * the power labels of the first three tabs. It runs on tab selection, on activation, on
 * pull-to-refresh from the fragment and on event code 18 forwarded by the fragment.
 * wrapChannelsAdapter sets the tab layout whose custom views updateTabText writes into.
 * attachChannelListeners adds its tab listener after the base class has attached its own.
 */
package com.zaltafen.taoparadise.ui.bonus;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.qualerix.baselibrary.feed.bean.channel.ChannelBean;
import com.qualerix.baselibrary.feed.ui.channel.BaseChannelPresenter;
import com.qualerix.baselibrary.feed.ui.channel.ChannelsFragment;
import com.qualerix.baselibrary.feed.ui.channel.ChannelsPresenter;
import com.qualerix.baselibrary.feed.ui.feed.FeedPresenter;
import com.qualerix.baselibrary.feed.widget.FeedItemDecoration;
import com.qualerix.baselibrary.mvp.tab.TabPresenter;
import com.qualerix.commonlibrary.bean.Event;
import com.qualerix.commonlibrary.util.AppContext;
import com.qualerix.commonlibrary.util.DensityUtils;
import com.qualerix.commonlibrary.util.NumberUtils;
import com.lordara.readsdk.R;
import com.zaltafen.taoparadise.service.bonus.BonusApiImpl;
import com.zaltafen.taoparadise.channel.ChannelSource;
import com.zaltafen.taoparadise.channel.ChannelSourceImpl;
import com.zaltafen.taoparadise.api.common.CommonApi;
import com.zaltafen.taoparadise.api.common.CommonApiImpl;
import com.zaltafen.taoparadise.api.friends.FriendsApi;
import com.zaltafen.taoparadise.api.friends.FriendsApiImpl;
import com.zaltafen.taoparadise.constant.TextSetOne;
import com.zaltafen.taoparadise.ui.schema.RouteNavigator;
import com.zaltafen.taoparadise.utils.DecimalMath;

import java.util.List;

public class BonusPresenter extends BaseChannelPresenter<BonusView> implements TabPresenter<BonusView> {
    /**
     * Data sources created once in the constructor; destroy releases dataRepository and
     * machineRepository.
     */
    private ChannelSource channelRepository;
    private FriendsApi machineRepository;
    private CommonApi dataRepository;
    private BonusApiImpl bonusIndexRepository;

    /**
     * The region is passed unchanged to the base channel presenter; BonusFragment supplies
     * "bonusBeans".
     */
    public BonusPresenter(String region) {
        super(region);
        channelRepository = new ChannelSourceImpl();
        machineRepository = new FriendsApiImpl();
        dataRepository = new CommonApiImpl();
        bonusIndexRepository = new BonusApiImpl();
    }

    public void onInviteClicked() {
        RouteNavigator.openActivityImage();
    }

    public void loadBonusData() {
        // endRefresh runs first so the spinner stops whatever the outcome; the view is only filled
        // when the call succeeded with a non-null bean.
        bonusIndexRepository.getBonusIndex((success, bean, response, t) -> {
            getView().endRefresh();
            if (success && bean != null) {
                getView().setForeverAmount(bean.getForeverBonusAmount() + "");
                getView().setBonusCumulativeMoneyTotal(bean.getTotalBonusAmount() + "");
                getView().setBonusTotalCandy(bean.getTodayCandy() + "");
                getView().setBonusOutputSpeed(bean.getBaseSpeed(), bean.getAddSpeed());
                getView().setBonusTotalBeans(bean.getTotalPower());
                getView().setTopNAvatar(bean.getTopNAvatar());
                // The completion ratio string is parsed with 0 as the fallback, scaled by 100 and
                // truncated by the int cast, so a product of 35.7 shows as "35" and an unparsable
                // ratio shows as "0".
                getView().setBonusTitleTodayCandy((int) DecimalMath.multiply2(NumberUtils.parseDouble(bean.getTaskCompleteRatio(), 0D), 100D) + "");

                // Tab positions follow the order of getBonusChannels, so position 0 gets the
                // personal power, 1 the group power and 2 the added power.
                updateTabText(0, bean.getPersonalPower() + "");
                updateTabText(1, bean.getGroupPower() + "");
                updateTabText(2, bean.getAddPower() + "");
            }
        });
    }

    /**
     * Writes into the tv_power view of the tab's custom view; a missing tab, for example index 2
     * when only two channels exist, or a tab without a custom view leaves everything unchanged.
     */
    public void updateTabText(int index, String text) {
        TabLayout.Tab tab = getChannelsFragment().getTabLayout().getTabAt(index);
        if (tab != null) {
            View customView = tab.getCustomView();
            if (customView != null) {
                TextView tabText = customView.findViewById(R.id.tv_power);
                tabText.setText(text);
            }
        }
    }

    /**
     * The base teardown runs before the two repositories are released.
     */
    @Override
    public void destroy() {
        // Both repositories are released after the base teardown.
        super.destroy();
        dataRepository.release();
        machineRepository.release();
    }

    @Override
    public List<ChannelBean> getChannels() {
        return channelRepository.getBonusChannels();
    }

    /**
     * Returns the same 8dp divider in color f5 for every position, whatever the arguments.
     */
    @Override
    public FeedItemDecoration.DividerInfo getDividerInfo(int i, FeedPresenter feedPresenter, FeedPresenter feedPresenter1) {
        FeedItemDecoration.DividerInfo info = new FeedItemDecoration.DividerInfo();
        info.height = DensityUtils.dp2px(8.0F);
        info.color = ContextCompat.getColor(AppContext.getContext(), R.color.f5);
        return info;
    }

    @Override
    public ChannelsFragment.TabConfig wrapChannelsAdapter(ChannelsFragment.TabConfig tabConfig) {
        // The binder sets only the channel name; the tv_power label in the same layout is filled
        // later by updateTabText.
        tabConfig.setTabViewLayout(R.layout.view_bonus_tab, (v, channel, position, total) -> ((TextView) v.findViewById(R.id.tv_title)).setText(channel.getName()));
        tabConfig.setTabBackground(R.drawable.bg_bonus_tab);
        tabConfig.setRootBackground(R.color.white);
        tabConfig.setTabHeight(DensityUtils.dp2px(65.0F));
        tabConfig.setMargins(DensityUtils.dp2px(8.0F), 0, DensityUtils.dp2px(8.0F), 0);
        // The base class is given the config after these settings, and the same instance is
        // returned.
        super.wrapChannelsAdapter(tabConfig);
        return tabConfig;
    }

    /**
     * Null events are ignored and only code 18 reloads; any other code falls through the switch
     * unchanged.
     */
    public void handleReceiveEvent(Event event) {
        if (event == null) {
            return;
        }
        switch (event.getCode()) {
            case 18:
                loadBonusData();
                break;
        }
    }

    @Override
    public void attachChannelListeners(ChannelsFragment channelsFragment, ChannelsPresenter channelsPresenter) {
        super.attachChannelListeners(channelsFragment, channelsPresenter);
        // VP缓存数量
        channelsFragment.getViewPager().setOffscreenPageLimit(getChannels().size());
        // tab切换监听
        getChannelsFragment().getTabLayout().addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                loadBonusData();
                // equals is called on the constant, so a tab with null text hides the invite
                // button instead of failing.
                getView().showInvite(TextSetOne.second.equals(tab.getText()));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public void onItemsScrolled(int count, RecyclerView recyclerView) {
        super.onItemsScrolled(count, recyclerView);
        // Nested scrolling is turned back on after the base handling so the list keeps passing
        // scrolls to its scrolling parents.
        recyclerView.setNestedScrollingEnabled(true);
    }

    @Override
    public void refresh() {
        super.refresh();
    }

    @Override
    public void setActive(boolean active) {
        super.setActive(active);
        if (active) {
            loadBonusData();
        }
    }
}
