/*
 * Drives the device-unbind screen: it loads the device bind limit from configuration, sends an SMS
 * code with a 60-second countdown on the button, and submits the unbind request. Each action first
 * checks the input read from the UnbindView and stops at the first failed check with a toast.
 * Requests go through a UserRepository, and releaseResources cancels the running countdown and
 * releases both models.
 */
package com.zaltafen.taoparadise.ui.unbind;

import android.os.CountDownTimer;

import androidx.core.content.ContextCompat;

import com.qualerix.baselibrary.mvp.BasePresenter;
import com.qualerix.commonlibrary.util.AppContext;
import com.qualerix.commonlibrary.util.CountDown;
import com.qualerix.commonlibrary.util.StringUtils;
import com.qualerix.commonlibrary.util.TextHelper;
import com.qualerix.commonlibrary.util.ToastUtils;
import com.lordara.readsdk.R;
import com.zaltafen.taoparadise.bean.config.ConfigBean100123;
import com.zaltafen.taoparadise.config.ConfigService;
import com.zaltafen.taoparadise.config.ConfigServiceImpl;
import com.zaltafen.taoparadise.config.ConfigUtils;
import com.zaltafen.taoparadise.user.UserApi;
import com.zaltafen.taoparadise.user.UserRepository;

public class UnbindPresenter extends BasePresenter<UnbindView> {

    /**
     * Holds the timer from the most recent CountDown start so releaseResources can cancel it. It
     * stays null until a code send passes validation.
     */
    private CountDownTimer countDownTimer;
    private final UserApi unbindModel = new UserRepository();
    private ConfigService configModel = new ConfigServiceImpl();

    @Override
    public void destroy() {
        // Releases only the user model; the config model and the timer are handled in
        // releaseResources.
        unbindModel.release();
    }

    public void onCreate() {
        // The callback ignores both the response and the error and reads the config back by the
        // same key, so the tip is set only when that lookup returns an entry.
        configModel.fetchConfigs((response, e) -> {
            ConfigBean100123 configBean = (ConfigBean100123) ConfigUtils.getConfig("100123");
            if (configBean != null) {
                view.setUnbindCount("" + configBean.getDeviceBindTimesLimit());
            }
        }, "100123");
    }

    public void sendVerificationCode() {
        if (!validatePhone()) {
            return;
        }
        // Counts down 60000 ms in steps of 1000 ms on the send button, which gives sixty ticks.
        CountDown helper = new CountDown(getView().getSendCodeView(), 60000, 1000);
        helper.setAutoReset(true);
        helper.setNormalTextColor(ContextCompat.getColor(AppContext.getContext(), R.color.white));
        helper.setCountingTextColor(ContextCompat.getColor(AppContext.getContext(), R.color.white));
        helper.setFinishTextColor(ContextCompat.getColor(AppContext.getContext(), R.color.white));
        helper.setNormalBackground(R.drawable.bg_white_border_dd273b_r50);
        helper.setCountingBackground(R.drawable.bg_white_border_dd273b_r50);
        helper.setOnCountDownListener(new CountDown.OnCountDownListener() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onStart(CountDown userButton) {
                // The SMS request goes out when the countdown starts, with the phone number and
                // "unbindDevice". Only success shows a toast, and a failed request produces no
                // message here.
                unbindModel.changePassword(getView().getPhoneNum(), "unbindDevice", (b, o, code, message) -> {
                    if (b) {
                        ToastUtils.showToastRes(R.string.tip_sms_code_send_success);
                    }
                });
            }
        });

        countDownTimer = helper.start();
    }

    public void releaseResources() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        unbindModel.release();
        configModel.release();
    }

    public void submitUnbind() {
        if (!validateInput()) {
            return;
        }

        String verificationCode = getView().getVerificationCode();
        String phoneNum = getView().getPhoneNum();
        unbindModel.unbindDevice(phoneNum, verificationCode, (b, o, code, message) -> {
            // On success the toast is shown first, then the view's finish closes the screen.
            if (b) {
                ToastUtils.showToastRes(R.string.tip_account_and_bind_relation_relieved);
                getView().finish();
            }
        });
    }

    private boolean validatePhone() {
        // Empty input is checked before the format, so an empty field gets the please-input
        // message rather than the invalid-number one.
        if (TextHelper.isEmpty(getView().getPhoneNum())) {
            ToastUtils.showToastRes(R.string.tip_please_input_phone);
            return false;
        }
        if (!StringUtils.isPhoneNumber(getView().getPhoneNum())) {
            ToastUtils.showToastRes(R.string.tip_your_input_phone_is_invalidator);
            return false;
        }
        return true;
    }

    private boolean validateInput() {
        // The phone is checked before the code, so each submit shows at most one toast.
        if (!validatePhone()) {
            return false;
        }

        if (TextHelper.isEmpty(getView().getVerificationCode())) {
            ToastUtils.showToastRes(R.string.tip_please_input_verify_code);
            return false;
        }

        return true;
    }
}
