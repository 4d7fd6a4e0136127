/*
 * Screen for one group member, identified by the groupId and accountId route parameters, that
 * shows the member's avatar and nickname and lets the user mute or unmute them or open a chat.
 * onCreate registers the click listeners and then asks the presenter to load the member info,
 * which arrives through setInfo. The mute button opens a presenter dialog; after a confirmed
 * change the presenter calls setForbidden to refresh the label and button text.
 */
package com.zaltafen.taoparadise.ui.message.member_management;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.jakewharton.rxbinding3.view.RxView;
import com.qualerix.baselibrary.base.activity.BaseMvpActivity;
import com.qualerix.commonlibrary.glide.ImageLoader;
import com.qualerix.commonlibrary.widget.ToolBar;
import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.bean.ForbiddenInfoBean;
import com.zaltafen.taoparadise.ui.schema.RouteNavigator;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.concurrent.TimeUnit;

/**
 * 描述 : 群成员管理页面
 */
@Route(path = "/app/memberManagement")
public class MemberManagementActivity extends BaseMvpActivity<MemberManagementPresenter> implements MemberManagementView {
    @BindView(R.id.iv_header)
    CircleImageView mIvHeader;
    @BindView(R.id.tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.tv_disable_words)
    TextView mTvDisableWords;
    @BindView(R.id.layout_chat)
    LinearLayout mLayoutChat;
    @BindView(R.id.btn_forbidden)
    Button mBtnForbidden;
    @Autowired(name = "groupId")
    public String mGroupId;
    @Autowired(name = "accountId")
    public String mAccountId;
    /**
     * Chat target passed in the route under the key bean; handed unchanged to RouteNavigator when
     * the chat row is tapped.
     */
    @Autowired(name="bean")
    public ChatInfo mChatInfo;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_group_member_management;
    }

    @Override
    protected void initToolBar(ToolBar toolbar) {
        toolbar.newBuilder().setTitle(R.string.toolbar_title_member_management);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initListener();
        mPresenter.onCreate();
    }

    /**
     * Both controls ignore further taps for 1.5 seconds after one is handled, so a quick double
     * tap opens one chat or one dialog.
     */
    @SuppressLint("CheckResult")
    private void initListener() {
        //聊天
        RxView.clicks(mLayoutChat)
                .throttleFirst(1500, TimeUnit.MILLISECONDS)
                .subscribe(unit -> RouteNavigator.openChatWithLogin(this, mChatInfo));
        //禁言
        RxView.clicks(mBtnForbidden)
                .throttleFirst(1500, TimeUnit.MILLISECONDS)
                .subscribe(unit -> mPresenter.showForbiddenDialog());
    }

    @Override
    @NonNull
    public MemberManagementPresenterImpl createPresenter() {
        return new MemberManagementPresenterImpl();
    }

    @Override
    public void setForbidden(boolean forbidden) {
        // True shows the muted label and offers unmuting on the button; false hides the label with
        // GONE so it takes no space and offers muting.
        if (forbidden) {
            mTvDisableWords.setVisibility(View.VISIBLE);
            mBtnForbidden.setText(R.string.disable_forbidden_words);
        } else {
            mTvDisableWords.setVisibility(View.GONE);
            mBtnForbidden.setText(R.string.forbidden_words);
        }
    }

    @Override
    public void setInfo(ForbiddenInfoBean info) {
        ImageLoader.loadImage(this, info.getAvatar(), mIvHeader);
        mTvNickname.setText(info.getNickName());
        // Reuses setForbidden so the first load and later toggles render the mute state the same
        // way.
        setForbidden(info.isShutup());
    }

    @Override
    public String getGroupId() {
        return mGroupId;
    }

    @Override
    public String getAccountId() {
        return mAccountId;
    }
}
