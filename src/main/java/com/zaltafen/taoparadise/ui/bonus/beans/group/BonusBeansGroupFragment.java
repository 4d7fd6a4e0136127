/*
 * Hosts a channel list of friend feeds together with a tips line and an invite button. The "from"
 * argument sets the mode: isMyFriends is true only when it equals "myFriends". In that mode the
 * invite button shows, the presenter is activated as soon as the layout is set up, and the
 * presenter chooses the friends rule text over the group rule.
 */
package com.zaltafen.taoparadise.ui.bonus.beans.group;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.qualerix.baselibrary.base.fragment.BaseTabFragment;
import com.qualerix.commonlibrary.util.TextHelper;
import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.constant.UrlConfig;
import com.zaltafen.taoparadise.ui.schema.RouteNavigator;

public class BonusBeansGroupFragment extends BaseTabFragment<BonusBeansGroupPresenter> implements BonusBeansGroupView {

    @BindView(R.id.bonus_beans_group_friend_tips)
    TextView mFriendTips;
    @BindView(R.id.bonus_beans_group_invite_friend)
    View mBtnInvite;

    private static final String FROM = "from";

    public static BonusBeansGroupFragment newInstance(String from) {
        Bundle args = new Bundle();
        args.putString(FROM, from);
        BonusBeansGroupFragment fragment = new BonusBeansGroupFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_bonus_beans_group;
    }

    @Override
    protected void initLayout(View view) {
        // Adds the presenter's channel tabs and feeds as a child fragment inside the container
        // view.
        mPresenter.addChannelsFragment(R.id.bonus_beans_group_fragment, getChildFragmentManager());
        mFriendTips.setOnClickListener(v -> {
            RouteNavigator.openWebUrl(UrlConfig.getFriendHelpUrl());
        });
        if (isMyFriends()) {
            mPresenter.setActive(true);
        }
        mBtnInvite.setVisibility(isMyFriends() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected BonusBeansGroupPresenter createPresenter() {
        return new BonusBeansGroupPresenter("bonusBeansGroup");
    }

    @Override
    public void setTabNumber(TabLayout.Tab tab, String count) {
        if (tab != null) {
            View view = tab.getCustomView();
            if (view != null) {
                TextView tabNumberView = view.findViewById(R.id.tab_name);
                // Rewrites the tab's label as its text, a full-width colon and the count; for
                // example, a tab "All" with count "12" becomes "All：12". The custom view must
                // contain tab_name.
                tabNumberView.setText(tab.getText() + "：" + count);
            }
        }
    }

    @Override
    public View creatHeadViewForSerch(int view) {
        // Inflated with no parent, so the root's layout params from the XML are not applied;
        // tapping anywhere on the header opens friend search.
        View headView = LayoutInflater.from(getContext()).inflate(view, null, false);
        headView.setOnClickListener(v -> mPresenter.openSearchPage());
        return headView;
    }

    @Override
    public boolean isMyFriends() {
        // Returns false when there are no arguments, as with a fragment not created through
        // newInstance.
        return getArguments() != null && "myFriends".equals(getArguments().getString(FROM));
    }

    @OnClick({R.id.bonus_beans_group_invite_friend})
    public void onViewClicked() {
        /*邀请好友*/
        mPresenter.openInvitePage();
    }

    @Override
    public void setFriendTips(String rule) {
        mFriendTips.setVisibility(TextHelper.isEmpty(rule) ? View.GONE : View.VISIBLE);
        mFriendTips.setText(rule);
    }
}
