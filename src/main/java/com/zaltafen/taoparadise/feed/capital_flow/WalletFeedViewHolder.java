/*
 * Binds the wallet row layout: each contract call writes text, a text colour or visibility onto
 * one fixed view id in that layout.
 */
package com.zaltafen.taoparadise.feed.capital_flow;

import android.view.View;

import com.qualerix.baselibrary.feed.ui.feed.BaseFeedViewHolder;
import com.zaltafen.taoparadise.R;

public class WalletFeedViewHolder extends BaseFeedViewHolder<CapitalFlowFeedContract.Presenter>
        implements CapitalFlowFeedContract.View{

    public WalletFeedViewHolder(View view) {
        super(view);
    }

    @Override
    public void setMoney(String money) {
        setText(R.id.tv_capital, money);
    }

    @Override
    public void setTime(String time) {
        setText(R.id.tv_capital_time, time);
    }

    @Override
    public void setTitle(String title) {
        setText(R.id.tv_capital_legend, title);
    }

    @Override
    public void setMoneyTextColor(int color) {
        setTextColor(R.id.tv_capital, color);
    }

    @Override
    public void setMoneyUnit(boolean b) {
        // The flag goes unchanged to setGone for the unit view tv_capital_yu.
        setGone(R.id.tv_capital_yu, b);
    }
}
