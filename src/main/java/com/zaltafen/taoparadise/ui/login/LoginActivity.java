/*
 * Hosts a one-key phone-number login whose visible page is the Shanyan SDK's authorization page.
 * onCreate hands control to LoginPresenter, which pulls the page style from getCJSConfig, applies
 * it and opens the SDK page; the presenter then calls back into showLoginErrorDialog or finish.
 * The activity stays behind the SDK page until an event with code 1 arrives, when both are closed.
 * Leaving through onDestroy sets the LoginState flag to false.
 */
package com.zaltafen.taoparadise.ui.login;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.qualerix.baselibrary.base.activity.BaseMvpActivity;
import com.qualerix.commonlibrary.annotation.Route2;
import com.qualerix.commonlibrary.bean.Event;
import com.qualerix.commonlibrary.util.ScreenUtils;
import com.qualerix.commonlibrary.util.ToastUtils;
import com.qualerix.commonlibrary.widget.ToolBar;
import com.lordara.readsdk.R;
import com.zaltafen.taoparadise.constant.UrlConfig;
import com.zaltafen.taoparadise.ad.AdDialogManager;
import com.zaltafen.taoparadise.ui.schema.LoginState;
import com.zaltafen.taoparadise.ui.schema.RouteNavigator;
import com.zaltafen.taoparadise.widget.SureDialog;

@Route2
@Route(path = "/app/login")
public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements LoginView {

    @Override
    protected int getLayoutRes() {

        // No layout resource is returned; the login screen the user sees is the SDK page opened
        // from onCreate.
        return 0;
    }


    @Override
    protected void initToolBar(ToolBar toolBar) {

        // The toolbar is hidden; the navigation bar seen is the one styled in getCJSConfig.
        toolBar.newBuilder().setTitle(R.string.title_login).setToolbarGone(true);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The presenter is used at once, so it must exist when super.onCreate returns.
        mPresenter.openLoginPage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs on every destroy, including after a successful login, so the LoginState flag is
        // false whenever this activity is gone.
        LoginState.getInstance().setLoggedIn(false);
    }

    @Override
    public void finish() {

        super.finish();
        // Zero for both animation ids turns the closing transition off.
        overridePendingTransition(0, 0);
    }

    @Override
    public ShanYanUIConfig getCJSConfig() {

        // Inflated with a null parent, so the root's XML layout params are dropped and are set by
        // hand below: wrap-content both ways, centred horizontally, aligned to the top with a 245
        // dp top margin.
        RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.layout_ly_login, null);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, ScreenUtils.dpToPx(245.0F), 0, 0);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        relativeLayout.setLayoutParams(layoutParams);

        // Click handlers are attached before the view is handed to the SDK by addCustomView.
        otherLogin(relativeLayout);
        // 闪验授权页的界面配置
        ShanYanUIConfig.Builder configBuilder = new ShanYanUIConfig.Builder();
        configBuilder.setActivityTranslateAnim("shanyan_fade_in_anim", "shanyan_fade_out_anim");
        configBuilder.setLogoHidden(true);
        // A status-bar colour of 0 is fully transparent.
        configBuilder.setStatusBarColor(0);
        configBuilder.setLightColor(false);
        configBuilder.setFullScreen(false);
        configBuilder.setStatusBarHidden(false);
        configBuilder.setNavColor(ContextCompat.getColor(this, R.color.white));
        configBuilder.setNavText("");
        configBuilder.setNavReturnBtnWidth(10);

        configBuilder.setNavReturnBtnHeight(16);

        // getDrawable on a colour resource yields a plain drawable of that colour, so the page
        // background is solid white.
        configBuilder.setAuthBGImgPath(getDrawable(R.color.white));
        configBuilder.setDialogDimAmount(0.0F);

        configBuilder.setNavReturnImgPath(getDrawable(R.mipmap.login_icon));

        configBuilder.setNavReturnBtnOffsetX(10);


        configBuilder.setNumberColor(ContextCompat.getColor(this, R.color.ft_0));

        configBuilder.setNumFieldOffsetY(80);

        configBuilder.setNumberBold(true);
        configBuilder.setNumberSize(28);
        // 设置按钮上的文字
        configBuilder.setLogBtnText("本机号码一键登录");

        configBuilder.setLogBtnTextColor(ContextCompat.getColor(this, R.color.white));
        configBuilder.setLogBtnImgPath(getDrawable(R.drawable.login_btn_gradient));
        configBuilder.setLogBtnTextSize(15);
        configBuilder.setLogBtnTextBold(true);
        configBuilder.setLogBtnHeight(45);
        configBuilder.setLogBtnOffsetY(225);
        configBuilder.setLogBtnWidth(325);

        // 协议条款
        configBuilder.setAppPrivacyOne("用户协议",
                UrlConfig.getAgreementUrl());
        configBuilder.setAppPrivacyTwo("隐私政策",
                UrlConfig.getPrivacyPolicyUrl());

        configBuilder.setAppPrivacyColor(
                ContextCompat.getColor(this, R.color.ft_2),
                ContextCompat.getColor(this, R.color.ft_1));
        // 协议内容
        configBuilder.setPrivacyText("登录即表示同意多多乐园", "、", "和", "、",
                "并使用本机号码登录");
        configBuilder.setPrivacyOffsetBottomY(20);
        configBuilder.setPrivacyTextSize(10);

        configBuilder.setCheckBoxHidden(true);
        configBuilder.setOperatorPrivacyAtLast(true);
        configBuilder.setShanYanSloganTextColor(Color.parseColor("#ffffff"));

        // Only the SDK's own slogan is hidden; the regular slogan stays visible at offset 130 with
        // size 12.
        configBuilder.setShanYanSloganHidden(true);
        configBuilder.setSloganHidden(false);
        configBuilder.setSloganTextSize(12);
        configBuilder.setSloganOffsetY(130);
        // 添加自定义控件
        configBuilder.addCustomView(relativeLayout, false, false, null);
        // A fresh config and custom view are made on each call; openLoginPage fetches one before
        // every launch.
        return configBuilder.build();
    }

    @Override
    public void handleReceiveEvent(Event event) {

        super.handleReceiveEvent(event);
        if (event == null) {
            return;
        }

        // Code 1 closes the SDK page first and then this activity, so neither page is left open.
        if (event.getCode() == 1) {
            OneKeyLoginManager.getInstance().finishAuthActivity();
            finish();
        }
    }

    public void showToast(String msg) {

        ToastUtils.showToast(msg);
    }

    @Override
    public LoginPresenter createPresenter() {

        return new LoginPresenter();
    }

    @Override
    public void showLoginErrorDialog(boolean needFinish) {

        // needFinish is true when the presenter could not open the SDK page and false when the
        // token step failed. Dismissing with true opens phone-number login and closes this
        // activity; with false the activity stays. The dialog's button closes it and opens the web
        // page from UrlConfig.getOneKeyUrl.
        AdDialogManager.getInstance().showDialog(new SureDialog.Builder(this)
                .setTitle(R.string.tip)
                .setContent(R.string.tip_login_fail)
                .setContentGravity(Gravity.LEFT)
                .setBtnText(R.string.btn_sure)
                .setOnDismissListener(new SureDialog.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogFragment dialog, View view) {

                        if (needFinish) {
                            onPhoneLoginClicked(view);
                            LoginActivity.this.finish();
                        }
                    }
                }).setBtnClickListener((dialog, view) -> {
                    // dismissAllowingStateLoss avoids the exception a plain dismiss throws when
                    // the activity's state has already been saved.
                    dialog.dismissAllowingStateLoss();
                    RouteNavigator.openWebUrl(UrlConfig.getOneKeyUrl());
                }));
    }

    private static void onPhoneLoginClicked(View view) {

        RouteNavigator.openPhoneLogin();
    }

    /**
     * Hooks the tv_contact_youtao text in the custom view to the same web page as the error
     * dialog's button.
     */
    private void otherLogin(RelativeLayout relativeLayout) {

        relativeLayout.findViewById(R.id.tv_contact_youtao).setOnClickListener(v -> {

            RouteNavigator.openWebUrl(UrlConfig.getOneKeyUrl());
        });
    }
}
