/*
 * Screen at route /app/invitation where the user types an invitation code. The "auth" value is
 * injected into mAuth from the launching intent. The sure button submits that value with the code
 * through InvitationPresenter, and an event with code 1 closes the screen.
 */
package com.zaltafen.taoparadise.ui.invitation;

import android.os.Bundle;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualerix.baselibrary.base.activity.BaseMvpActivity;
import com.qualerix.commonlibrary.annotation.Route2;
import com.qualerix.commonlibrary.bean.Event;
import com.qualerix.commonlibrary.widget.ClearEditText;
import com.qualerix.commonlibrary.widget.ToolBar;
import com.zaltafen.taoparadise.R;

import java.util.concurrent.TimeUnit;

@Route2
@Route(path = "/app/invitation")
public class InvitationActivity extends BaseMvpActivity<InvitationPresenter> implements InvitationView {

    @BindView(R.id.et_invitation_code)
    ClearEditText mEtInvitationCode;
    @BindView(R.id.btn_sure)
    Button mBtnSure;

    /**
     * Filled from the "auth" intent extra by the ARouter injector and passed unchanged to
     * submitInvitation.
     */
    @Autowired(name = "auth")
    public String mAuth;

    @Override
    public String getInvitationCode() {
        return mEtInvitationCode.getText().toString();
    }

    @Override
    public void handleReceiveEvent(Event event) {
        super.handleReceiveEvent(event);

        if (event == null) {
            return;
        }

        int code = event.getCode();
        // Code 1 finishes the screen whatever the event data.
        if (code == 1) {
            finish();
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.sh_activity_invitation;
    }

    @Override
    protected void initToolBar(ToolBar toolBar) {
        toolBar.newBuilder().setTitle(R.string.invitation_title).setShadowGone(false);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // throttleFirst passes the first click and drops the rest for 1.5 s, so taps at 0, 0.8 and
        // 1.6 s submit twice. The subscription needs mBtnSure bound, so it comes after
        // super.onCreate.
        com.jakewharton.rxbinding3.view.RxView.clicks(mBtnSure).throttleFirst(1500L, TimeUnit.MILLISECONDS)
                .subscribe(click -> mPresenter.submitInvitation(mAuth));
    }

    @Override
    public InvitationPresenter createPresenter() {
        return new InvitationPresenter();
    }

    /**
     * Gives the presenter the activity whose keyboard it hides.
     */
    @Override
    public FragmentActivity getActivity() {
        return this;
    }

}
