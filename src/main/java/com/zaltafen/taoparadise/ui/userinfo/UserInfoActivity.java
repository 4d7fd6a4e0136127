/*
 * Shows the signed-in user's profile page, which is reached through the "/app/userInfo" route, and
 * passes its events to a UserInfoPresenter. The presenter is built from the injected level string.
 * It refills every row from onResume through the set methods of UserInfoView and receives each
 * activity result so it can continue the avatar pick-and-crop flow. Clicks on the avatar,
 * nickname, credit and level rows go to onViewClicked. The WeChat, Alipay and Taobao rows are
 * shown or hidden depending on whether their account text is empty.
 */
package com.zaltafen.taoparadise.ui.userinfo;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualerix.baselibrary.base.activity.BaseMvpActivity;
import com.qualerix.commonlibrary.glide.ImageLoader;
import com.qualerix.commonlibrary.util.DensityUtils;
import com.qualerix.commonlibrary.util.TextHelper;
import com.qualerix.commonlibrary.util.ToastUtils;
import com.qualerix.commonlibrary.widget.SettingView;
import com.qualerix.commonlibrary.widget.ToolBar;
import com.lordara.readsdk.R;
import com.zaltafen.taoparadise.constant.UrlConfig;
import com.zaltafen.taoparadise.ui.schema.RouteNavigator;

import de.hdodenhof.circleimageview.CircleImageView;

@Route(path = "/app/userInfo")
public class UserInfoActivity extends BaseMvpActivity<UserInfoPresenter> implements UserInfoView {

    /**
     * ARouter fills this from the "userLever" intent extra, and createPresenter reads it, so
     * injection has to happen before the presenter is created or the presenter keeps a null level.
     */
    @Autowired(name = "userLever")
    public String mUserLever;

    @BindView(R.id.userinfo_update_head)
    SettingView mUserinfoUpdateHead;
    @BindView(R.id.userinfo_update_nickname)
    SettingView mUserinfoUpdateNickname;
    @BindView(R.id.userinfo_wechat)
    SettingView mUserinfoWechat;
    @BindView(R.id.userinfo_phone)
    SettingView mUserinfoPhone;
    @BindView(R.id.userinfo_item_user_lever)
    SettingView mUserinfoItemUserLever;
    @BindView(R.id.userinfo_item_user_credit)
    SettingView mUserinfoItemUserCredit;
    @BindView(R.id.userinfo_alipay)
    SettingView mUserinfoAlipay;
    @BindView(R.id.userinfo_wechat_layout)
    LinearLayout mUserinfoWechatLayout;
    @BindView(R.id.userinfo_alipay_layout)
    LinearLayout mUserinfoAlipayLayout;
    @BindView(R.id.userinfo_taobao)
    SettingView mUserinfoTaobao;
    @BindView(R.id.userinfo_taobao_layout)
    LinearLayout mUserinfoTaobaoLayout;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_user_info;
    }

    @NonNull
    @Override
    public UserInfoPresenter createPresenter() {
        return new UserInfoPresenter(mUserLever);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on unfiltered, and the presenter decides by request code whether
        // it is a picker result or a crop result.
        mPresenter.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // All rows are reloaded from the cached user info on each resume, so changes saved in
        // screens opened from here, such as the nickname editor, show up on return.
        mPresenter.refresh();
    }

    @Override
    protected void initToolBar(ToolBar toolBar) {
        toolBar.newBuilder()
                .setTitle(R.string.user_info)
                .setShadowGone(false);
    }


    @Override
    public void setHead(String headUrl) {
        // A new 30dp circular view with a 1px border is built on each call and set as the row's
        // right-hand content.
        CircleImageView mHeadView = new CircleImageView(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtils.dp2px(30.0F), DensityUtils.dp2px(30.0F));
        mHeadView.setBorderColor(ContextCompat.getColor(this, R.color.e8));
        mHeadView.setBorderWidth(1);
        mHeadView.setLayoutParams(layoutParams);
        mUserinfoUpdateHead.setRightLayout(mHeadView);
        // An empty url falls back to the launcher icon instead of starting a load.
        if (!TextHelper.isEmpty(headUrl)) {
            ImageLoader.load(this, headUrl, mHeadView);
        } else {
            mHeadView.setImageResource(R.mipmap.ic_launcher);
        }
    }

    @Override
    public void setNickName(String nickName) {
        if (TextHelper.isEmpty(nickName)) {
            mUserinfoUpdateNickname.setRightText(getString(R.string.nickname_default));
        } else {
            mUserinfoUpdateNickname.setRightText(nickName + "");
        }
    }

    @Override
    public void setWechatCode(String wechatCode) {
        // The whole row hides when the account is empty, but the text is still set, so the row is
        // up to date if a later refresh shows it again.
        mUserinfoWechatLayout.setVisibility(TextHelper.isEmpty(wechatCode) ? View.GONE : View.VISIBLE);
        mUserinfoWechat.setRightText(wechatCode);
    }

    @Override
    public void setPhonNum(String phonNum) {
        mUserinfoPhone.setRightText(phonNum);
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(msg);
    }

    public void showToast(int stringId) {
        ToastUtils.showToastRes(stringId);
    }

    @Override
    public Context getContext() {
        return this;
    }


    @Override
    public void setLever(String lever) {
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated without a parent, so the item's root layout attributes are not applied by the
        // inflater.
        View view = inflater.inflate(R.layout.item_user_info_lever, null);
        TextView tv = (TextView) view.findViewById(R.id.item_user_info_lever_tv);
        View mask_view = view.findViewById(R.id.item_user_info_lever_mask);
        // For lever "3" the text reads "3级". The mask is shown only when a level is present, while
        // the text is set either way.
        tv.setText(lever + "级");
        mask_view.setVisibility(TextHelper.isEmpty(lever) ? View.GONE : View.VISIBLE);
        mUserinfoItemUserLever.setRightLayout(view);
    }

    @Override
    public void setCredit(String credit) {
        // Concatenation always passes a non-null string, so a null credit appears as the text
        // "null".
        mUserinfoItemUserCredit.setRightText(credit + "");
    }

    @Override
    public void setAlipay(String alipayCode) {
        mUserinfoAlipayLayout.setVisibility(TextHelper.isEmpty(alipayCode) ? View.GONE : View.VISIBLE);
        mUserinfoAlipay.setRightText(alipayCode);
    }

    @Override
    public void setTaobao(String taobao) {
        mUserinfoTaobaoLayout.setVisibility(TextHelper.isEmpty(taobao) ? View.GONE : View.VISIBLE);
        mUserinfoTaobao.setRightText(taobao);

    }

    /**
     * Only these four ids are listed here, yet the binding also attaches this handler to the
     * WeChat row, whose clicks fall through to the default branch.
     */
    @OnClick({R.id.userinfo_update_head, R.id.userinfo_update_nickname, R.id.userinfo_item_user_credit, R.id.userinfo_item_user_lever})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.userinfo_update_head:
                mPresenter.pickAvatar();
                break;
            case R.id.userinfo_update_nickname:
                mPresenter.openNicknameEditor();
                break;
            case R.id.userinfo_item_user_credit:
                // The credit and level rows open web pages whose URLs come from UrlConfig, without
                // going through the presenter.
                RouteNavigator.openWebUrl(UrlConfig.getCreditUrl());
                break;
            case R.id.userinfo_item_user_lever:
                RouteNavigator.openWebUrl(UrlConfig.getLevelUrl());
                break;
            default:
                break;
        }
    }
}
