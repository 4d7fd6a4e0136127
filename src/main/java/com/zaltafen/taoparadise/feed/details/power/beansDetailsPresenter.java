/*
 * Fills one beans detail row when its view attaches. The presenter casts the base bean and view to
 * concrete types, formats the creation time with the minute pattern, and shows the reason and the
 * amount with a sign.
 */
package com.zaltafen.taoparadise.feed.details.power;

import com.qualerix.baselibrary.feed.bean.BaseFeedBean;
import com.qualerix.baselibrary.feed.ui.feed.BaseFeedPresenter;
import com.qualerix.commonlibrary.util.DateUtils;
import com.qualerix.commonlibrary.util.NumberUtils;
import com.zaltafen.taoparadise.bean.BeansDetailsItemBean;

public class beansDetailsPresenter extends BaseFeedPresenter implements PowerDetailsFeedContract.Presenter {
    private BeansDetailsItemBean mBean;
    private PowerDetailsFeedContract.View mView;

    public beansDetailsPresenter(BaseFeedBean bean) {
        super(bean);
        // The cast requires the bean behind this row to be a BeansDetailsItemBean.
        mBean = (BeansDetailsItemBean) super.mBean;
    }

    @Override
    public void onAttach(boolean firstTime) {
        super.onAttach(firstTime);
        mView = (PowerDetailsFeedContract.View) super.mView;

        mView.setTime(DateUtils.formatWithPattern(mBean.getCreateTime(), DateUtils.minuteFormat));
        mView.setReasonMsg(mBean.getReasonMsg());
        double calPower = NumberUtils.parseDouble(mBean.getAmount(), 0.0);
        // Only a parsed value above zero gets a "+"; e.g. "5" shows "+5", while "-2" and "0" are
        // shown as they are.
        mView.setReward((calPower > 0.0 ? "+" : "") + mBean.getAmount());
    }
}
