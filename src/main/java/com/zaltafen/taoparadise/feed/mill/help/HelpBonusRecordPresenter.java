/*
 * Fills one bonus record row from its bean. The constructor narrows the base bean to the record's
 * feed bean type. Each time the row attaches, onAttach narrows the base view to the contract view
 * and pushes the avatar, nickname, bonus message and formatted amount into it.
 */
package com.zaltafen.taoparadise.feed.mill.help;

import com.qualerix.baselibrary.feed.bean.BaseFeedBean;
import com.qualerix.baselibrary.feed.ui.feed.BaseFeedPresenter;
import com.zaltafen.taoparadise.MyApplication;
import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.bean.HelpBonusRecordBean;

public class HelpBonusRecordPresenter extends BaseFeedPresenter implements HelpBonusRecordFeedContract.Presenter {
    private HelpBonusRecordFeedContract.View mView;
    private HelpBonusRecordBean.FeedBean mBean;

    public HelpBonusRecordPresenter(BaseFeedBean bean) {
        super(bean);
        // The cast throws ClassCastException if the feed was built with any other bean type, so
        // this presenter must only be paired with record feed beans.
        mBean = (HelpBonusRecordBean.FeedBean) super.mBean;
    }

    @Override
    public void onAttach(boolean first) {
        super.onAttach(first);
        // The view is read from the base class after super.onAttach has run, then narrowed so the
        // contract setters can be called.
        mView = (HelpBonusRecordFeedContract.View) super.mView;
        mView.setHeader(mBean.getAvatar());
        mView.setNickName(mBean.getNickName());
        mView.setType(mBean.getBonusMsg());
        // The amount is placed into an app string resource, so the view gets finished display text
        // rather than a raw number.
        mView.setMoney(MyApplication.getAppContext().getString(R.string.help_friend_reword, mBean.getBonusAmount()));
    }

}
