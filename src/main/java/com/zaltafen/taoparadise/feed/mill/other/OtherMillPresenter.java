/*
 * Fills a mill row whose layout depends on the bean's type. values2View first runs the shared
 * exchange binding, then narrows the view and sets the total and base speed. Type 0 shows machine,
 * cost, validity and operation details. Any other type hides the right-hand views and shows the
 * expiry date and amount produced instead.
 */
package com.zaltafen.taoparadise.feed.mill.other;

import com.qualerix.baselibrary.feed.bean.BaseFeedBean;
import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.feed.mill.exchange.BaseExchangePresenter;

public class OtherMillPresenter extends BaseExchangePresenter implements OtherMillFeedContract.Presenter {

    private OtherMillFeedContract.View mView;

    public OtherMillPresenter(BaseFeedBean feed) {
        super(feed);
    }

    @Override
    protected void values2View() {
        super.values2View();
        mView = (OtherMillFeedContract.View) super.mView;
        // Nothing here runs when the bean is null, so the row keeps only what the base binding
        // set.
        if (mBean != null) {
            mView.setTotal(null, mBean.getTotalReward());
            mView.setBaseSpeed(mBean.getBaseSpeed() + "");

            // The two branches fill different views with different data, and any type other than 0
            // takes the second branch.
            if (mBean.getType() == 0) {
                mView.showRightView(true);
                mView.setMachineNum(mBean.getMachineNum() + "", mBean.getParallelNum() + "");
                mView.setExpendNum(mBean.getConditions().getNeedCandy() + " ");
                mView.setValidity(mBean.getExpireDay());
                // The sale button appears only when both status and id equal "1". Otherwise the
                // check view is shown. This call comes after showRightView(true), so its setting
                // for tv_check is the one that remains.
                mView.showOtherOperate("1".equals(mBean.getStatus())
                        && ("1".equals(mBean.getId())), getView().getContext().getString(R.string.mill_other_gift_check), view -> {
                });
            } else {
                mView.showRightView(false);
                mView.setValidityDate(mBean.getExpireDay());
                mView.setHasRewardAmount(mBean.getHasRewardAmount() + "");
            }

        }
    }

}
