/*
 * Shows the account's real-name verification state and, when the account is not yet verified, a
 * button that opens the withdraw route. The button is subscribed right after super.onCreate, so
 * its view must already be bound by then. onResume reads the cached user info from UserManager
 * each time the screen comes to the front, so the state shown updates after the user returns from
 * the opened page.
 */
package com.zaltafen.taoparadise.ui.kyc;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding3.view.RxView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualerix.baselibrary.base.activity.BaseActivity;
import com.qualerix.commonlibrary.widget.ToolBar;
import com.lordara.readsdk.R;
import com.zaltafen.taoparadise.bean.UserInfoBean;
import com.zaltafen.taoparadise.user.UserManager;
import com.zaltafen.taoparadise.ui.schema.RouteNavigator;

import java.util.concurrent.TimeUnit;

@Route(path = "/app/kyc")
public class KycActivity extends BaseActivity {
    @BindView(R.id.btn_sure)
    Button mBtnSure;
    @BindView(R.id.iv_state)
    ImageView mIvState;
    @BindView(R.id.tv_state)
    TextView mTvState;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_kyc;
    }

    @Override
    protected int getBackgroundColor() {
        return R.color.white;
    }

    @Override
    protected void initToolBar(ToolBar toolBar) {
        toolBar.newBuilder().setTitle(R.string.account_real_name_auth);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 防止按钮被连续点击
        RxView.clicks(mBtnSure)
                .throttleFirst(1500L, TimeUnit.MILLISECONDS)
                .subscribe(view -> RouteNavigator.openWithdraw());
    }

    @Override
    protected void onResume() {
        super.onResume();

        UserInfoBean userInfoBean = UserManager.getInstance().getUserInfo();
        // Both branches set the text, the image and the button's visibility, so each resume fully
        // replaces what an earlier resume showed.
        if (userInfoBean.isCerStatus()) {
            mTvState.setText(R.string.authed);
            mIvState.setImageResource(R.mipmap.img_real_view_yes);
            mBtnSure.setVisibility(View.GONE);
        } else {
            mTvState.setText(R.string.not_authed);
            mBtnSure.setVisibility(View.VISIBLE);
            mIvState.setImageResource(R.mipmap.img_real_view_no);
        }
    }
}
