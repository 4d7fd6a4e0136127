/*
 * Fills a friend row from its friend feed bean. On attach it sends the account's avatar and
 * nickname and the speed and power figures. A single fishing flag, derived from the active status,
 * decides both the highlighting and the state icon. startChat builds a chat target from the
 * account's nickname and id and opens it through the route navigator with the list's activity.
 */
package com.zaltafen.taoparadise.feed.friends;

import androidx.fragment.app.FragmentActivity;

import com.qualerix.baselibrary.feed.bean.BaseFeedBean;
import com.qualerix.baselibrary.feed.ui.feed.BaseFeedPresenter;
import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.bean.UserInfoBean;
import com.zaltafen.taoparadise.bean.feed.MyFriendFeedBean;
import com.zaltafen.taoparadise.ui.schema.RouteNavigator;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

public class MyFriendsFeedPresenter extends BaseFeedPresenter implements MyFriendsFeedContract.Presenter {

    private MyFriendFeedBean mBean;
    private MyFriendsFeedContract.View mView;

    public MyFriendsFeedPresenter(BaseFeedBean bean) {
        super(bean);
        mBean = (MyFriendFeedBean) super.mBean;
    }

    @Override
    public void onAttach(boolean needFirstActive) {
        super.onAttach(needFirstActive);
        mView = (MyFriendsFeedContract.View) super.mView;
        // The account must be non-null, because both this method and startChat dereference it
        // without a check.
        UserInfoBean account = mBean.getAccountDto();
        mView.setHeader(account.getAvatar());
        mView.setNickName(account.getNickName());
        // active status 1 means the friend is currently fishing
        boolean isFishState = mBean.getActiveStatus() == 1;
        mView.setHelpSpeedNumber(isFishState, mBean.getAddSpeed());
        mView.setBaseSpeedNumber(isFishState, mBean.getBaseSpeed());
        mView.setActiveState(isFishState ? R.mipmap.icon_fish_state : R.mipmap.icon_active_state);
        mView.setBeansPersonal(isFishState, mBean.getPersonalPower());
        mView.setBeansGroup(isFishState, mBean.getGroupPower());
    }

    @Override
    public void startChat() {
        // Reaches the host activity through this row's view, its feeds presenter and that
        // presenter's view, so all three must be set.
        FragmentActivity activity = getView().getFeedsPresenter().getView().getActivity();
        ChatInfo chatInfo = new ChatInfo();
        UserInfoBean accountDto = mBean.getAccountDto();
        chatInfo.setChatName(accountDto.getNickName());
        // The account id becomes the chat id and the nickname becomes the chat title.
        chatInfo.setId(accountDto.getId());
        RouteNavigator.openChatWithLogin(activity, chatInfo);
    }
}
