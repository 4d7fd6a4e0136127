/*
 * Screen where the user enters a real name and an Alipay account to withdraw. It acts as the view
 * for WithdrawPresenterImpl, handing it the route's withdraw id and novice flag and answering its
 * reads of the two fields and the amount.
 */
package com.zaltafen.taoparadise.ui.withdraw_certify;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.jakewharton.rxbinding3.view.RxView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualerix.baselibrary.base.activity.BaseMvpActivity;
import com.qualerix.commonlibrary.widget.ToolBar;
import com.zaltafen.taoparadise.R;

import java.util.concurrent.TimeUnit;

@Route(path = "/app/withdrawWithName")
public class WithdrawWithNameActivity extends BaseMvpActivity<WithdrawPresenter> implements WithdrawView {
    @Autowired(name = "id")
    public String mWithdrawId;
    @Autowired(name = "novice")
    public boolean mNovice;
    @Autowired(name = "amount")
    public String mAmount;

    @BindView(R.id.btn_sure)
    Button mBtnSure;
    @BindView(R.id.et_acount)
    EditText mEtAcount;
    @BindView(R.id.et_name)
    EditText mEtName;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_withdraw_with_name;
    }

    @Override
    protected void initToolBar(ToolBar toolbar) {
        toolbar.newBuilder()
                .setTitle(R.string.toolbar_title_bind_alipay);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // throttleFirst passes the first click and drops any others for 1.5 seconds, so a double
        // tap can't send two requests.
        RxView.clicks(mBtnSure)
                .throttleFirst(1500L, TimeUnit.MILLISECONDS)
                .subscribe(click -> {
                    mPresenter.submit();
                });
    }

    @Override
    public WithdrawPresenter createPresenter() {
        // The route fields must already hold their injected values at this point, since the
        // presenter copies them only once.
        return new WithdrawPresenterImpl(mWithdrawId, mNovice);
    }

    @Override
    public String getName() {
        // Trimmed, so surrounding spaces never reach the request body.
        return mEtName.getText().toString().trim();
    }

    @Override
    public String getAcount() {
        return mEtAcount.getText().toString().trim();
    }

    @Override
    public String getAmount() {
        // Null when the launch intent had no "amount" extra.
        return mAmount;
    }
}
