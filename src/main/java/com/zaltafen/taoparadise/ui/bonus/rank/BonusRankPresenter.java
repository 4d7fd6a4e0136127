/*
 * Builds the bonus ranking tabs. Channels come from the channel source, each channel becomes a
 * ranking feed, and the tab strip uses custom text tabs whose background follows selection. After
 * the base class attaches its channel listeners, each channel's feed fragment has paging turned
 * off and gets a header chosen by channel name. Only the power-bonus feed gets a load listener,
 * which drives the shared end-of-list footer through updateFooter. Feeds and tabs are matched by
 * index with the list getChannels returns, so that list must come back in the same order on every
 * call.
 */
package com.zaltafen.taoparadise.ui.bonus.rank;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.qualerix.baselibrary.feed.bean.channel.ChannelBean;
import com.qualerix.baselibrary.feed.ui.channel.BaseChannelPresenter;
import com.qualerix.baselibrary.feed.ui.channel.ChannelsFragment;
import com.qualerix.baselibrary.feed.ui.channel.ChannelsPresenter;
import com.qualerix.baselibrary.feed.ui.feeds.FeedsFragment;
import com.qualerix.baselibrary.feed.ui.feeds.FeedsPresenterImpl;
import com.qualerix.baselibrary.feed.source.FeedDataSource;
import com.qualerix.commonlibrary.util.DensityUtils;
import com.lordara.readsdk.R;
import com.zaltafen.taoparadise.MyApplication;
import com.zaltafen.taoparadise.channel.ChannelSource;
import com.zaltafen.taoparadise.channel.ChannelSourceImpl;
import com.zaltafen.taoparadise.constant.BonusChannelNames;
import com.zaltafen.taoparadise.feed2.BonusRankFeed;

import java.util.ArrayList;
import java.util.List;

public class BonusRankPresenter extends BaseChannelPresenter<BonusRankView> {

    /**
     * Queried on every getChannels call, including once per feed inside attachChannelListeners.
     */
    private ChannelSource channelSource = new ChannelSourceImpl();
    /**
     * Inflated on first use and reused after that. The same view is added to or removed from
     * whichever feed presenter updateFooter receives.
     */
    private View footerView;
    /**
     * 8dp converted to pixels once, at construction, and used as the left and right tab margins.
     */
    private int itemSpacing;

    public BonusRankPresenter(String channelType) {
        super(channelType);
        itemSpacing = DensityUtils.dp2px(8.0F);
    }

    @Override
    public List<ChannelBean> getChannels() {
        return channelSource.getMessageChannels();
    }

    @Override
    public List<FeedDataSource> buildFeedDataSources(List<ChannelBean> channelBeans) {
        List<FeedDataSource> feedDataSources = new ArrayList<>();
        // Builds one source per channel, in the same order, so feed i matches channel i. The
        // power-bonus name maps to a powerBonus feed, and every other name, including null, maps
        // to a foreverBonus feed.
        for (ChannelBean channelBean : channelBeans) {
            String name = channelBean.getName();
            if (BonusChannelNames.POWER_BONUS.equals(name)) {
                feedDataSources.add(new BonusRankFeed("powerBonus"));
            } else {
                feedDataSources.add(new BonusRankFeed("foreverBonus"));
            }
        }
        return feedDataSources;
    }

    @Override
    public ChannelsFragment.TabConfig wrapChannelsAdapter(ChannelsFragment.TabConfig config) {
        // These settings are applied before the base call, so the base sees this config. The
        // indicator is hidden because updateTabSelection marks the selected tab through its
        // background.
        config.setTabHeight(DensityUtils.dp2px(30.0F));
        config.setMargins(itemSpacing, 0, itemSpacing, 0);
        config.setIndicatorVisible(false);
        // Each tab inflates the given layout. The binder writes the channel name only when the
        // root view is a TextView and the channel is not null.
        config.setTabViewLayout(R.layout.view_bonus_rank_tab, (view, channelBean, index, selected) -> {
                    if (view instanceof TextView && channelBean != null) {
                        TextView tabView = (TextView) view;
                        tabView.setText(channelBean.getName());
                    }
                }
        );
        super.wrapChannelsAdapter(config);
        return config;
    }

    @Override
    public void attachChannelListeners(ChannelsFragment channelsFragment, ChannelsPresenter channelsPresenter) {
        // The base listeners are attached before this method adds its own customisation.
        super.attachChannelListeners(channelsFragment, channelsPresenter);
        ChannelsPresenter presenter = getChannelsFragment().getPresenter();
        // With no feed presenters, no feed is customised, but the tab styling below still runs.
        if (presenter != null && presenter.getFeedPresenters() != null && presenter.getFeedPresenters().size() > 0) {
            for (int i = 0; i < presenter.getFeedPresenters().size(); i++) {
                // Each entry is cast to FeedsFragment, and its name comes from getChannels at the
                // same index. The two lists must therefore have the same length and order.
                FeedsFragment feedsFragment = (FeedsFragment) presenter.getFeedPresenters().get(i);
                String name = getChannels().get(i).getName();
                // Paging is off for every tab, so each ranking shows only the rows that the first
                // load or a refresh returns.
                feedsFragment.setLoadMoreEnable(false);
                if (BonusChannelNames.POWER_BONUS.equals(name)) {
                    //算力币分红
                    View head = mView.creatHeadView(R.layout.header_bonus_rank_power);
                    feedsFragment.addHeaderView(head);
                    // Only this tab gets BonusRankFeedsListener, so the end-of-list footer appears
                    // only under the power-bonus ranking.
                    bindFeedListener(feedsFragment);
                } else if (BonusChannelNames.FOREVER_BONUS.equals(name)) {
                    //永久分红
                    View head = mView.creatHeadView(R.layout.header_bonus_rank_forever);
                    // The forever-bonus tab gets a header but no load listener. A channel that
                    // matches neither name gets neither.
                    feedsFragment.addHeaderView(head);

                }
            }
        }
        // The listener below reacts only to later changes, so tab 0 is styled as selected here.
        // getTabAt returns null for an empty strip, and updateTabSelection ignores null.
        updateTabSelection(getChannelsFragment().getTabLayout().getTabAt(0), true);
        getChannelsFragment().getTabLayout().addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabSelection(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabSelection(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting applies the selected background again. That background is already in
                // place.
                updateTabSelection(tab, true);
            }
        });
    }

    // Shows or hides the end-of-list footer
    final void updateFooter(FeedsPresenterImpl feedsPresenter, boolean append) {
        // A call with no presenter, or with a presenter that has no view, does nothing.
        if (feedsPresenter == null || feedsPresenter.getView() == null) {
            return;
        }
        if (footerView == null) {
            // Inflated with the application context and no parent, because it is not yet attached
            // to any list.
            footerView = View.inflate(MyApplication.getAppContext(), R.layout.feed_footer_rank, null);
        }
        // The footer count guards both branches. Adding happens only when the feed has no footers,
        // and removing happens only when it has at least one, so repeated calls with the same flag
        // never add a second footer.
        if (append) {
            if (feedsPresenter.getFooterViewsCount() == 0) {
                feedsPresenter.addFooterView(footerView);
            }
        } else {
            if (feedsPresenter.getFooterViewsCount() != 0) {
                feedsPresenter.removeFooterView(footerView);
            }
        }
    }

    private void bindFeedListener(FeedsFragment feedsFragment) {
        // The load listener is added only once the fragment's view is created, because that
        // callback is what supplies the feed presenter.
        feedsFragment.addOnViewCreatedListener((fragment, presenter, view, savedInstanceState) -> {
            presenter.addLoadListener(new BonusRankFeedsListener(this));
        });
    }

    /**
     * Only tabs whose custom view is a TextView are restyled. Null tabs and other views are
     * ignored.
     */
    private void updateTabSelection(TabLayout.Tab tab, boolean selected) {
        if (tab != null) {
            View view = tab.getCustomView();
            if (view instanceof TextView) {
                TextView textView = (TextView) view;
                if (selected) {
                    textView.setBackgroundResource(R.drawable.shape_rank_tab_selected);
                } else {
                    textView.setBackgroundResource(R.drawable.shape_white_10);
                }
            }
        }
    }
}
