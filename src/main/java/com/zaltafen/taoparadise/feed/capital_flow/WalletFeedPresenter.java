/*
 * Formats one wallet record for display when the view attaches. The presenter casts the base bean
 * and the base view to their concrete types, then builds the amount string and pushes amount,
 * formatted time and reason text into the view.
 */
package com.zaltafen.taoparadise.feed.capital_flow;

import androidx.core.content.ContextCompat;

import com.qualerix.baselibrary.feed.bean.BaseFeedBean;
import com.qualerix.baselibrary.feed.ui.feed.BaseFeedPresenter;
import com.qualerix.commonlibrary.util.DateUtils;
import com.qualerix.commonlibrary.util.NumberUtils;
import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.bean.WalletFeedBean;

public class WalletFeedPresenter extends BaseFeedPresenter implements CapitalFlowFeedContract.Presenter{

    private WalletFeedBean mBean;
    private CapitalFlowFeedContract.View mView;

    public WalletFeedPresenter(BaseFeedBean bean) {
        super(bean);
        // The cast requires the bean behind this row to be a WalletFeedBean.
        mBean = (WalletFeedBean) super.mBean;
    }

    @Override
    public void onAttach(boolean firstTime) {
        super.onAttach(firstTime);
        mView = (CapitalFlowFeedContract.View) super.mView;
        // The displayed string is built up in this variable, while the sign test below reads the
        // raw amount.
        String amount = mBean.getAmount();
        //元素分红使用人民币，其余使用元宝
        if (mBean.getFrom().equals("element_dividend")) {
            amount = "¥" + amount;
            mView.setMoneyTextColor(ContextCompat.getColor(
                    getContext(), R.color.color_default_locate_text));
            mView.setMoneyUnit(false);
        }
        // The positive test reads the raw amount, so a "¥" prefix does not affect parsing.
        // Example: element_dividend with "12.5" becomes "¥12.5", then "+¥12.5"; "-3" or "0" stay
        // unchanged.
        if (NumberUtils.parseDouble(mBean.getAmount()) > 0.0) {
            amount = "+" + amount;
        }
        mView.setMoney(amount);
        mView.setTime(DateUtils.formatDateTime(mBean.getCreateTime()));
        mView.setTitle(mBean.getReasonMsg());
    }
}
