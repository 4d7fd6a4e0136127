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
import com.chuanglan.shanyan_sdk.a_2;
import com.chuanglan.shanyan_sdk.g.b_2;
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

/**
 * The screen shows no toolbar of its own. onCreate hands the UI to the one-tap login page built
 * from getCJSConfig.
 */
@Route2
@Route(path = "/app/login")
public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements LoginView {

    @Override
    protected int getLayoutRes() {

        return 0;
    }


    @Override
    protected void initToolBar(ToolBar toolBar) {

        toolBar.newBuilder().setTitle(R.string.title_login).setToolbarGone(true);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        mPresenter.openLoginPage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the flag in LoginState each time this screen is destroyed, on success and on
        // cancel alike.
        LoginState.getInstance().setLoggedIn(false);
    }

    @Override
    public void finish() {

        super.finish();
        // Zero animation ids make the screen close without a transition.
        overridePendingTransition(0, 0);
    }

    /**
     * Called by the presenter just before the auth page opens. The custom layout is inflated fresh
     * on every call.
     */
    @Override
    public b_2 getCJSConfig() {

        RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.layout_ly_login, null);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Places the custom block 245 dp from the top, centred horizontally.
        layoutParams.setMargins(0, ScreenUtils.dpToPx(245.0F), 0, 0);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        relativeLayout.setLayoutParams(layoutParams);

        otherLogin(relativeLayout);
        // 闪验授权页的界面配置
        b_2.b_3 configBuilder = new b_2.b_3();
        configBuilder.y1("shanyan_fade_in_anim", "shanyan_fade_out_anim");
        configBuilder.P1(true);
        configBuilder.j2(0);
        configBuilder.G1(false);
        configBuilder.F1(false);
        configBuilder.k2(false);
        configBuilder.Q1(R.color.white);
        configBuilder.V1("");
        configBuilder.T1(10);

        configBuilder.R1(16);

        configBuilder.C1(getDrawable(R.color.white));
        configBuilder.E1(0.0F);

        configBuilder.U1(getDrawable(R.mipmap.login_icon));

        configBuilder.S1(10);


        configBuilder.Y1(ContextCompat.getColor(this, R.color.ft_0));

        configBuilder.W1(80);

        configBuilder.X1(true);
        configBuilder.Z1(28);
        // 设置按钮上的文字
        configBuilder.K1("本机号码一键登录");

        configBuilder.M1(ContextCompat.getColor(this, R.color.white));
        configBuilder.I1(getDrawable(R.drawable.login_btn_gradient));
        configBuilder.N1(15);
        configBuilder.L1(true);
        configBuilder.H1(45);
        configBuilder.J1(225);
        configBuilder.O1(325);

        // 协议条款
        configBuilder.A1("用户协议",
                UrlConfig.getAgreementUrl());
        configBuilder.B1("隐私政策",
                UrlConfig.getPrivacyPolicyUrl());

        configBuilder.z1(
                ContextCompat.getColor(this, R.color.ft_2),
                ContextCompat.getColor(this, R.color.ft_1));
        // 协议内容
        configBuilder.c2("登录即表示同意多多乐园", "、", "和", "、",
                "并使用本机号码登录");
        configBuilder.b2(20);
        configBuilder.d2(10);

        configBuilder.D1(true);
        configBuilder.a2(true);
        configBuilder.f2(Color.parseColor("#ffffff"));

        configBuilder.e2(true);
        configBuilder.g2(false);
        configBuilder.i2(12);
        configBuilder.h2(130);
        // 添加自定义控件
        configBuilder.w1(relativeLayout, false, false, null);
        return configBuilder.x1();
    }

    @Override
    public void handleReceiveEvent(Event event) {

        super.handleReceiveEvent(event);
        // Null events are ignored.
        if (event == null) {
            return;
        }

        // Event code 1 finishes this screen; WechatBindingActivity reacts to the same code.
        if (event.getCode() == 1) {
            a_2.b().a();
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

    /**
     * The presenter passes true when the auth page could not open, and false when only fetching
     * the token failed.
     */
    @Override
    public void showLoginErrorDialog(boolean needFinish) {

        AdDialogManager.getInstance().showDialog(new SureDialog.Builder(this)
                .setTitle(R.string.tip)
                .setContent(R.string.tip_login_fail)
                .setContentGravity(Gravity.LEFT)
                .setBtnText(R.string.btn_sure)
                .setOnDismissListener(new SureDialog.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogFragment dialog, View view) {

                        if (needFinish) {
                            LoginActivity.this.finish();
                        }
                    }
                }).setBtnClickListener((dialog, view) -> {
                    // dismissAllowingStateLoss lets the dialog close even after the activity state
                    // has been saved.
                    dialog.dismissAllowingStateLoss();
                    RouteNavigator.openWebUrl(UrlConfig.getOneKeyUrl());
                }));
    }

    private static void onPhoneLoginClicked(View view) {

        RouteNavigator.openPhoneLogin();
    }

    /**
     * Wires the link inside the custom layout to the one-tap help page.
     */
    private void otherLogin(RelativeLayout relativeLayout) {

        relativeLayout.findViewById(R.id.tv_contact_youtao).setOnClickListener(v -> {

            RouteNavigator.openWebUrl(UrlConfig.getOneKeyUrl());
        });
    }
}
