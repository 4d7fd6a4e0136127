/*
 * Settings screen with rows for safety password, cache, push, user agreement, privacy policy,
 * account cancellation and logout; most actions are delegated to SettingPresenter. ButterKnife
 * binds the rows and routes their clicks to onViewClicked, while the clear-cache row is wired
 * separately through RxBinding with a throttle. onResume refreshes state that can change while the
 * screen is away. Activity results are forwarded so the presenter can close the screen after
 * account cancellation succeeds.
 */
package com.zaltafen.taoparadise.ui.setting;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jakewharton.rxbinding3.view.RxView;
import com.qualerix.baselibrary.base.activity.BaseMvpActivity;
import com.qualerix.commonlibrary.util.CacheUtils;
import com.qualerix.commonlibrary.widget.SettingView;
import com.qualerix.commonlibrary.widget.ToolBar;
import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.constant.UrlConfig;
import com.zaltafen.taoparadise.user.UserManager;
import com.zaltafen.taoparadise.push.PushManager;
import com.zaltafen.taoparadise.ui.schema.RouteNavigator;

import java.util.concurrent.TimeUnit;

/**
 * 设置
 */
@Route(path = "/app/setting")
public class SettingActivity extends BaseMvpActivity<SettingPresenter> implements SettingContract {

    @BindView(R.id.setting_safety_pwd)
    SettingView mSettingSafetyPwd;
    @BindView(R.id.setting_clear_cache)
    SettingView mSettingClearCache;
    @BindView(R.id.setting_message_pull)
    SettingView mSettingMessagePull;
    @BindView(R.id.setting_user_protocol)
    SettingView mSettingUserProtocol;
    @BindView(R.id.setting_privacy_policy)
    SettingView mSettingPrivacyPolicy;
    @BindView(R.id.setting_account_cancellation)
    SettingView mSettingAccountCancellation;
    /**
     * Created in code rather than bound; it shows the push switch state inside the message-pull
     * row.
     */
    private ImageView mIvPush;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_setting;
    }

    private void initSwitchView() {
        mIvPush = new ImageView(this);
        mSettingMessagePull.setRightLayout(mIvPush);
    }

    @Override
    protected void initToolBar(ToolBar toolBar) {
        toolBar
                .newBuilder()
                .setTitle(R.string.toolbar_title_setting)
                .setShadowGone(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results, such as request code 3 from account unbinding, to the presenter.
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    @SuppressLint("CheckResult")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses mSettingMessagePull, so it runs after super.onCreate has set up the layout.
        initSwitchView();

        // Shows the current cache size at start; clearCache later replaces it with the no-cache
        // text.
        mSettingClearCache.setRightText(CacheUtils.getTotalCacheSize());

        // throttleFirst passes the first click and drops any others within 1.5 seconds, and the
        // presenter also skips while a clear is running. This row is not in @OnClick, so this
        // subscription is its only click handler.
        RxView.clicks(mSettingClearCache)
                .throttleFirst(1500, TimeUnit.MILLISECONDS)
                .subscribe(o -> mPresenter.clearCache());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume, so returning from password setup shows the reset label; this code
        // only sets the label and never clears it.
        if (UserManager.getInstance().getUserInfo().isHasExchangePwd()) {
            mSettingSafetyPwd.setRightText(getString(R.string.reset));
        }

        // Push state is reread on every resume, so the icon matches whatever changed while the
        // screen was away.
        boolean isPush = PushManager.isPushEnabled();
        mIvPush.setImageResource(isPush ? R.mipmap.icon_switch_on : R.mipmap.icon_switch_off);
    }

    @Override
    @NonNull
    public SettingPresenter createPresenter() {
        return new SettingPresenter();
    }

    @OnClick({R.id.setting_logout, R.id.setting_safety_pwd, R.id.setting_message_pull,
            R.id.setting_user_protocol, R.id.setting_privacy_policy, R.id.setting_account_cancellation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting_logout:
                //退出登录
                mPresenter.logout();
                break;
            case R.id.setting_safety_pwd:
                //安全密码设置
                mPresenter.openSafetyPwdSettings();
                break;
            case R.id.setting_message_pull:
                //push 消息推送
                PushManager.togglePush(this);
                break;
            case R.id.setting_user_protocol:
                //用户协议
                RouteNavigator.openWebUrl(UrlConfig.getUserProtocolUrl());
                break;
            case R.id.setting_privacy_policy:
                //隐私政策
                RouteNavigator.openWebUrl(UrlConfig.getPrivacyPolicyUrl());
                break;
            case R.id.setting_account_cancellation:
                //账号注销
                mPresenter.openAccountCancellation();
                break;
            default:
        }
    }

    @Override
    public void setCacheSize(String cacheSize) {
        //设置缓存大小 文字
        mSettingClearCache.setRightText(cacheSize);

    }

}
