/*
 * Fills one bonus rank row on attach, picking which number to show from the bean's type and
 * prefixing the reward with a string resource.
 */
package com.zaltafen.taoparadise.feed.details.record;

import com.qualerix.baselibrary.feed.bean.BaseFeedBean;
import com.qualerix.baselibrary.feed.ui.feed.BaseFeedPresenter;
import com.zaltafen.taoparadise.MyApplication;
import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.bean.BonusRankBean;

public class BonusRankPresenter extends BaseFeedPresenter implements BonusRankFeedContract.Presenter {

    private BonusRankFeedContract.View mView;

    public BonusRankPresenter(BaseFeedBean bean) {
        super(bean);
    }

    @Override
    public void onAttach(boolean firstTime) {
        super.onAttach(firstTime);
        mView = (BonusRankFeedContract.View) super.mView;

        // This local variable shadows the inherited mBean, and the cast requires the bean behind
        // this row to be a BonusRankBean.
        BonusRankBean mBean = (BonusRankBean) this.mBean;


        // For type "powerBonus" the number slot shows total power; any other type, including null,
        // shows getNum.
        if ("powerBonus".equals(mBean.getType())) {
            mView.setNum(mBean.getTotalPower());
        } else {
            mView.setNum(mBean.getNum());
        }

        mView.setIcon(mBean.getAvatar());
        mView.setName(mBean.getNickName());
        // The prefix text comes from the application context, not from this presenter's
        // getContext.
        mView.setRewardNum(MyApplication.getAppContext().getString(R.string.awards) + mBean.getBonusAmount());
    }
}
