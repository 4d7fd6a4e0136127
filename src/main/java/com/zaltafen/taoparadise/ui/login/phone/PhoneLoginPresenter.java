/*
 * Validates the phone number and SMS code for the login screen, sends the code request and
 * performs the mobile login through UserRepository. requestVerifyCode starts a countdown on the
 * code button and sends the SMS request from its onStart callback. login hides the keyboard,
 * validates, builds a LoginRequestBean, then saves the returned login data or reports the error.
 * destroy releases the repository and cancels any started countdown.
 */
package com.zaltafen.taoparadise.ui.login.phone;

import android.os.CountDownTimer;

import androidx.core.content.ContextCompat;

import com.qualerix.baselibrary.mvp.BasePresenter;
import com.qualerix.commonlibrary.util.AppContext;
import com.qualerix.commonlibrary.util.CountDown;
import com.qualerix.commonlibrary.util.StringUtils;
import com.qualerix.commonlibrary.util.TextHelper;
import com.qualerix.commonlibrary.util.ToastUtils;
import com.qualerix.commonlibrary.util.ScreenUtils;
import com.lordara.readsdk.R;
import com.zaltafen.taoparadise.bean.LoginRequestBean;
import com.zaltafen.taoparadise.user.UserRepository;
import com.zaltafen.taoparadise.ui.login.LoginResultHandler;

public class PhoneLoginPresenter extends BasePresenter<PhoneLoginView> {

    private final UserRepository loginApi = new UserRepository();
    /**
     * Holds only the timer from the latest requestVerifyCode call that passed the number check; it
     * is null until then.
     */
    private CountDownTimer countDownTimer;

    @Override
    public void destroy() {
        loginApi.release();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * The number is checked before the code, so only the first problem is toasted.
     */
    private boolean checkLoginInput() {
        if (!checkPhoneNumber()) {
            return false;
        }
        if (TextHelper.isEmpty(getView().getVerifyCode())) {
            ToastUtils.showToastRes(R.string.input_phone_verify_code);
            return false;
        }
        return true;
    }

    /**
     * Empty input gets its own message before the format check. Either failure shows a toast and
     * returns false.
     */
    private boolean checkPhoneNumber() {
        String phoneNumber = getView().getPhoneNumber();
        if (TextHelper.isEmpty(phoneNumber)) {
            ToastUtils.showToastRes(R.string.input_phone_number);
            return false;
        }
        if (!StringUtils.isPhoneNumber(phoneNumber)) {
            ToastUtils.showToastRes(R.string.phone_number_format_error);
            return false;
        }
        return true;
    }

    public void requestVerifyCode() {
        if (!checkPhoneNumber()) {
            return;
        }
        // Each call builds a new CountDown with 60 * 1000 = 60000 and 1000, white text in every
        // state, and one background for the normal and counting states.
        CountDown countDown = new CountDown(getView().getCodeView(), 60 * 1000, 1000);
        countDown.setDisableOnCounting(true);
        countDown.setNormalTextColor(ContextCompat.getColor(AppContext.getContext(), R.color.white));
        countDown.setCountingTextColor(ContextCompat.getColor(AppContext.getContext(), R.color.white));
        countDown.setFinishTextColor(ContextCompat.getColor(AppContext.getContext(), R.color.white));
        countDown.setNormalBackground(R.drawable.selector_send_code);
        countDown.setCountingBackground(R.drawable.selector_send_code);
        countDown.setOnCountDownListener(new CountDown.OnCountDownListener() {
            @Override
            public void onFinish() {
            }

            @Override
            public void onStart(CountDown timer) {
                // Runs when the countdown starts and sends the request with type "login". Only
                // success gets a toast.
                loginApi.changePassword(getView().getPhoneNumber(),
                        "login",
                        (success, result, data, e) -> {
                            if (success) {
                                ToastUtils.showToastRes(R.string.sms_send_success);
                            }
                        });
            }
        });
        countDownTimer = countDown.start();
    }

    public void login() {
        // The keyboard is hidden before validation, so it closes on rejected input too.
        ScreenUtils.hideKeyboardForActivity(getView().getActivity());
        if (!checkLoginInput()) {
            return;
        }
        String code = getView().getVerifyCode();

        LoginRequestBean loginRequestBean = new LoginRequestBean();
        loginRequestBean.setMobile(getView().getPhoneNumber());
        loginRequestBean.setCode(code);
        // The request carries the number, the code and the fixed type "mobile".
        loginRequestBean.setLoginType("mobile");
        loginApi.loginWithRequest(loginRequestBean,
                getView().getLogingView(),
                (success, result, data, e) -> {
                    // A failure or missing data goes to LoginResultHandler first. If it returns
                    // false, the exception message is toasted; otherwise data.getData() is saved.
                    if (!success || data == null) {
                        if (!LoginResultHandler.handleLoginError(e, result)) {
                            ToastUtils.showToast(e.getMessage());
                        }
                    } else {
                        LoginResultHandler.saveLoginInfo(data.getData());
                    }
                });
    }
}
