/*
 * Screen opened with an auth string whose button runs a third-party login through ShareManager. It
 * shows a help text with a linked middle part, and the button's WechatShareCallback reads mAuth
 * and mThridLoginModel from this activity, completes the login and calls faultDialog on failure.
 * An event with code 1 closes the screen.
 */
package com.zaltafen.taoparadise.ui.login;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.jakewharton.rxbinding3.view.RxView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualerix.baselibrary.base.activity.BaseActivity;
import com.qualerix.commonlibrary.annotation.Route2;
import com.qualerix.commonlibrary.bean.Event;
import com.qualerix.commonlibrary.dialog.CancelSureDialog;
import com.qualerix.commonlibrary.widget.ToolBar;
import com.lordara.readsdk.R;
import com.zaltafen.taoparadise.MyApplication;
import com.zaltafen.taoparadise.constant.UrlConfig;
import com.zaltafen.taoparadise.login.LoginApiImpl;
import com.zaltafen.taoparadise.share.ShareManager;
import com.zaltafen.taoparadise.ui.schema.RouteNavigator;

import java.util.concurrent.TimeUnit;

@Route2
@Route(path = "/app/wechatBinding")
public class WechatBindingActivity extends BaseActivity {

    @BindView(R.id.btn_bind_wechat)
    Button mBtnBindWechat;
    @BindView(R.id.tv_solution)
    TextView mTvSolution;


    /**
     * Set from the "auth" extra by WechatBindingActivity$$ARouter$$Autowired; not private, so the
     * injector can set it and the callback can read it.
     */
    @Autowired(name = "auth")
    public String mAuth;

    /**
     * Package-private so WechatShareCallback can call it with the screen's auth.
     */
    LoginApiImpl mThridLoginModel = new LoginApiImpl();

    /**
     * 错误提示对话框
     */
    final void faultDialog(String msg) {

        // Single-button dialog, since cancel is hidden, with a fixed title and the given message.
        CancelSureDialog.Builder builder = new CancelSureDialog.Builder(this);
        builder.setTitleRes(R.string.dialog_title_wxlogin_hint);
        builder.setContent(msg);
        builder.setShowCancel(false);
        builder.show();
    }


    private void initIntro() {
        String content = mTvSolution.getText().toString();
        // The link span covers characters 12 through 20 of the layout text (end index 21 is
        // exclusive), so the text must be at least 21 characters long or setSpan throws.
        SpannableString spannedString = new SpannableString(content);
        //设置文字局部可点击
        spannedString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                RouteNavigator.openWebUrl(UrlConfig.getWechatUrl());
            }

            // The link is drawn in blue_600 without underline; the colour is read through the
            // application context.
            @Override public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(MyApplication.getAppContext(),
                        R.color.blue_600));
                ds.setUnderlineText(false);
            }
        }, 12, 21, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the ClickableSpan receives no clicks; the transparent
        // highlight stops a coloured block showing when the link is tapped.
        mTvSolution.setMovementMethod(LinkMovementMethod.getInstance());
        mTvSolution.setHighlightColor(Color.TRANSPARENT);
        mTvSolution.setText(spannedString);
    }

    @Override
    public void handleReceiveEvent(Event event) {

        super.handleReceiveEvent(event);
        if (event == null) {
            return;
        }
        if (event.getCode() == 1) {
            finish();
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_wechat_binding;
    }

    @Override
    protected void initToolBar(ToolBar toolBar) {
        toolBar.newBuilder().setTitle(R.string.login_wechat);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after super.onCreate, by which point mTvSolution must be bound.
        initIntro();

        // Same 1500 ms throttle as the other screens: only the first tap in each window starts a
        // login.
        RxView.clicks(mBtnBindWechat)
                .throttleFirst(1500L, TimeUnit.MILLISECONDS)
                .subscribe(view -> ShareManager.getInstance()
                        .login(this, new WechatShareCallback(this)));
    }
}
