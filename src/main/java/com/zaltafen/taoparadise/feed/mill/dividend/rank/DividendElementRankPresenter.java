/*
 * Presenter for one dividend ranking row. On attach it copies the avatar, nickname, deposit,
 * reward and rank from ElementDividendRankBean.DataBean into the view, turning numbers into text
 * first.
 */
package com.zaltafen.taoparadise.feed.mill.dividend.rank;

import com.qualerix.baselibrary.feed.bean.BaseFeedBean;
import com.qualerix.baselibrary.feed.ui.feed.BaseFeedPresenter;
import com.zaltafen.taoparadise.MyApplication;
import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.bean.ElementDividendRankBean;

public class DividendElementRankPresenter extends BaseFeedPresenter implements DividendElementRankFeedContract.Presenter{
    private DividendElementRankFeedContract.View mView;
    private ElementDividendRankBean.DataBean mBean;

    public DividendElementRankPresenter(BaseFeedBean bean) {
        super(bean);
        // The feed bean must be an ElementDividendRankBean.DataBean, or this cast throws.
        mBean = (ElementDividendRankBean.DataBean) super.mBean;
    }

    @Override
    public void onAttach(boolean isFirst) {
        // This runs first so that super.mView is set before it is cast below.
        super.onAttach(isFirst);
        mView = (DividendElementRankFeedContract.View) super.mView;
        mView.setIcon(mBean.getAvatar());
        mView.setName(mBean.getNickName());
        mView.setDepositAmt(mBean.getDepositAmt()+"");
        // The reward line is a localized prefix followed directly by the bonus value, with no
        // separator added here.
        mView.setRewardNum(MyApplication.getAppContext().getString(R.string.text_reward)+mBean.getExptkBonus());
        mView.setNum(mBean.getRanking()+"");
    }
}
