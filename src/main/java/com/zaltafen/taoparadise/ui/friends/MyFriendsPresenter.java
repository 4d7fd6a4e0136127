/*
 * Supplies the friends screen with stats and opens a chat on request, using one user API and one
 * friends API instance that destroy releases. refresh and code-19 events both run loadStats, which
 * writes the speed and group figures into the view. openUserProfile fetches one friend record and
 * navigates to a chat with it.
 */
package com.zaltafen.taoparadise.ui.friends;

import androidx.appcompat.app.AppCompatActivity;

import com.qualerix.baselibrary.mvp.BasePresenter;
import com.qualerix.commonlibrary.bean.Event;
import com.zaltafen.taoparadise.api.friends.FriendsApiImpl;
import com.zaltafen.taoparadise.service.user.UserApi;
import com.zaltafen.taoparadise.service.user.UserApiImpl;
import com.zaltafen.taoparadise.ui.schema.RouteNavigator;

public class MyFriendsPresenter extends BasePresenter<MyFriendsView> {
    private UserApi userRepository = new UserApiImpl();
    private FriendsApiImpl friendsRepository = new FriendsApiImpl();

    public void refresh() {
        loadStats();
    }

    @Override
    public void destroy() {
        userRepository.release();
        friendsRepository.release();
    }

    public void handleReceiveEvent(Event event) {
        if (event == null)
            return;
        // Null events and any code other than 19 are ignored.
        if (event.getCode() == 19) {
            loadStats();
        }
    }

    private void loadStats() {
        friendsRepository.loadFriendsRuleSum((isSuccess, ruleSumBean, response, e) -> {
            // On failure or an empty result the labels keep their current text, which is "--"
            // before the first success.
            if (isSuccess && ruleSumBean != null) {
                getView().setFriendsSpeed(ruleSumBean.getAddSpeed());
                getView().setFriendsBeansGroup(ruleSumBean.getGroupPower());
            }
        });
    }

    public void openUserProfile() {
        userRepository.getFriends((isSuccess, friendsBean, response, e) -> {
            if (isSuccess && friendsBean != null) {
                // The view is cast to AppCompatActivity, so it must be one. The chat opens with
                // the returned friend's id and nickname, and false is passed unchanged.
                RouteNavigator.openChatWithInfo((AppCompatActivity) getView(),
                        friendsBean.getId(), friendsBean.getNickName(),
                        false);
            }
        });
    }
}
