/*
 * One HelpBonusRecordFeed serves as both the list's data source and the source of summary totals.
 * createDataSource installs a callback that pushes totals into the view and then returns that same
 * object, and destroy cancels its requests.
 */
package com.zaltafen.taoparadise.ui.details.help;

import com.qualerix.baselibrary.feedbase.BaseFeedPresenter;
import com.qualerix.baselibrary.feed.source.FeedDataSource;
import com.zaltafen.taoparadise.feed2.HelpBonusRecordFeed;

public class HelpBonusRecordPresenter2 extends BaseFeedPresenter<HelpBonusRecordView> {
    private HelpBonusRecordFeed bonusRecordModel = new HelpBonusRecordFeed();

    @Override
    public void destroy() {
        bonusRecordModel.cancelRequests();
    }

    @Override
    protected FeedDataSource createDataSource() {
        bonusRecordModel.setCallback((isSuccess, helpBonusSumBean, response, e) -> {
            // Only a null bean is skipped; isSuccess is not checked, so any non-null bean updates
            // all three fields.
            if (helpBonusSumBean != null) {
                view.setAmountTotal(helpBonusSumBean.getBonusTotal());
                view.setAddBonusTimes(helpBonusSumBean.getAddBonusTimes());
                view.setUserCount(helpBonusSumBean.getFriendNum());
            }
        });
        return bonusRecordModel;
    }
}
