/*
 * Friends screen showing two stat labels above a BonusBeansGroupFragment list. Stats are reloaded
 * by the presenter on every onResume and whenever a bus event with code 19 arrives through
 * handleReceiveEvent. The toolbar's right title asks the presenter to open a chat.
 */
package com.zaltafen.taoparadise.ui.friends;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualerix.baselibrary.base.activity.BaseMvpActivity;
import com.qualerix.commonlibrary.annotation.Route2;
import com.qualerix.commonlibrary.bean.Event;
import com.qualerix.commonlibrary.util.FragmentUtils;
import com.qualerix.commonlibrary.widget.ToolBar;
import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.ui.bonus.beans.group.BonusBeansGroupFragment;

@Route(path = "/app/friends")
@Route2
public class MyFriendsActivity extends BaseMvpActivity<MyFriendsPresenter> implements MyFriendsView {
    @BindView(R.id.friendsSpeed)
    TextView mFriendsSpeed;
    @BindView(R.id.friendsBeansGroup)
    TextView mFriendsBeansGroup;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_my_friends;
    }

    @Override
    protected void initToolBar(ToolBar toolbar) {
        toolbar.newBuilder().setTitle(R.string.toolbar_title_my_friends)
                .setShadowGone(false)
                .setRightTitle(R.string.toolbar_title_right_my_friends)
                .setRightTitleColor(R.color.def_black)
                .setToolbarRightListener(view -> mPresenter.openUserProfile());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shows a "--" placeholder until the first stats request succeeds; a failed request leaves
        // it in place.
        setFriendsSpeed("--");
        // The fragment is given the "myFriends" key and placed in the layout's placeholder
        // container.
        FragmentUtils.addFragment(getSupportFragmentManager(),
                BonusBeansGroupFragment.newInstance("myFriends"),
                R.id.feedsFragmentPlaceHolder);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume shows stats that changed while another screen was in front.
        mPresenter.refresh();
    }

    @Override
    public void handleReceiveEvent(Event event) {
        super.handleReceiveEvent(event);
        // The base class handles the event first, then the presenter, which acts only on code 19.
        mPresenter.handleReceiveEvent(event);
    }

    @NonNull
    @Override
    public MyFriendsPresenter createPresenter() {
        return new MyFriendsPresenter();
    }

    @Override
    public void setFriendsBeansGroup(String num) {
        mFriendsBeansGroup.setText(num);
    }

    @Override
    public void setFriendsSpeed(String speed) {
        mFriendsSpeed.setText(speed);
    }
}
