/*
 * Supplies the feed source, the divider spacing and the reaction to events for the machine list
 * screen. The base feed presenter builds the list from createDataSource and calls getDivider for
 * the gap between two adjacent feed presenters. destroy releases the API object held here.
 */
package com.zaltafen.taoparadise.ui.bonus.machine;

import com.qualerix.baselibrary.feed.ui.feed.FeedPresenter;
import com.qualerix.baselibrary.feed.widget.FeedItemDecoration;
import com.qualerix.baselibrary.feedbase.BaseFeedPresenter;
import com.qualerix.baselibrary.feed.source.FeedDataSource;
import com.qualerix.baselibrary.mvp.MvpView;
import com.qualerix.commonlibrary.bean.Event;
import com.qualerix.commonlibrary.util.DensityUtils;
import com.zaltafen.taoparadise.api.dividend.ExchangeApi;
import com.zaltafen.taoparadise.api.dividend.ExchangeApiImpl;
import com.zaltafen.taoparadise.feed2.MachineDetailFeed;

public class MyMachinePresenter extends BaseFeedPresenter<MvpView> {

    /**
     * Created together with the presenter and released in destroy. No other method here uses it.
     */
    private ExchangeApi repository = new ExchangeApiImpl();

    @Override
    protected FeedDataSource createDataSource() {
        return new MachineDetailFeed("4", 1);
    }

    @Override
    public void destroy() {
        repository.release();
    }

    public void handleReceiveEvent(Event event) {
        // A null event is ignored.
        if (event == null) {
            return;
        }
        // Codes 2 and 17 both refresh the fragment that already exists, and any other code does
        // nothing.
        if (event.getCode() == 2) {
            // 刷新不要init，直接refresh
            getFragment().refresh();
        } else if (event.getCode() == 17) {
            // 刷新不要init，直接refresh
            getFragment().refresh();
        }
    }

    @Override
    public FeedItemDecoration.DividerInfo getDivider(FeedPresenter beforePresenter, FeedPresenter afterPresenter) {
        FeedItemDecoration.DividerInfo dividerInfo = new FeedItemDecoration.DividerInfo();
        // Both presenters are ignored, so every gap is the same: 8dp high with 15dp insets on the
        // left and right, converted to pixels for the screen density.
        dividerInfo.height = DensityUtils.dp2px(8.0F);
        dividerInfo.paddingLeft = dividerInfo.paddingRight = DensityUtils.dp2px(15.0F);
        return dividerInfo;
    }
}
