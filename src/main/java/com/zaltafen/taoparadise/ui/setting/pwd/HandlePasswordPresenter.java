/*
 * Handles the exchange password. startCountdown runs a one-minute countdown on the send-code
 * button and requests an SMS for the updateExchangePwd scene. submitPassword validates the inputs,
 * encrypts the password and sends it with the code under that same scene. Both paths share the
 * repository, which destroy releases together with the last timer.
 */
package com.zaltafen.taoparadise.ui.setting.pwd;

import android.os.CountDownTimer;

import androidx.core.content.ContextCompat;

import com.qualerix.baselibrary.mvp.BasePresenter;
import com.qualerix.commonlibrary.util.AppContext;
import com.qualerix.commonlibrary.util.CountDown;
import com.qualerix.commonlibrary.util.EncryptUtils;
import com.qualerix.commonlibrary.util.TextHelper;
import com.qualerix.commonlibrary.util.ToastUtils;
import com.lordara.readsdk.R;
import com.zaltafen.taoparadise.bean.PasswordBodyBean;
import com.zaltafen.taoparadise.bean.UserInfoBean;
import com.zaltafen.taoparadise.user.UserApi;
import com.zaltafen.taoparadise.user.UserRepository;

public class HandlePasswordPresenter extends BasePresenter<HandlePasswordView> {

    private UserRepository repository = new UserRepository();

    private CountDownTimer countDown;

    /**
     * Checks stop at the first failure and show its toast, in this order: empty password, length
     * other than 6 ("12345" fails), mismatch with the confirm field ("123456" against "123465"
     * fails), then empty code. Length counts characters, not digits.
     */
    private boolean checkInputs(){
        String password = getView().getPassword();
        if (TextHelper.isEmpty(password)){
            ToastUtils.showToastRes(R.string.input_password);
            return false;
        }
        if (password.length() != 6){
            ToastUtils.showToastRes(R.string.input_six_password);
            return false;
        }
        if (!password.equals(getView().getConfigPassword())){
            ToastUtils.showToastRes(R.string.two_passwords_are_inconsistent);
            return false;
        }
        if (TextHelper.isEmpty(getView().getVerificationCode())){
            ToastUtils.showToastRes(R.string.input_verification_code);
            return false;
        }
        return true;
    }


    @Override
    public void destroy(){
        // Nulling the timer after cancel lets a repeated destroy skip it.
        if (countDown != null){
            countDown.cancel();
            countDown = null;
        }
        repository.release();
    }

    /***
     * 发送验证码
     */
    public void startCountdown(){
        // Sixty one-second ticks. Each call builds a new CountDown and replaces the stored timer.
        CountDown button = new CountDown(getView().getSendCodeView(),
                60000,1000);
        button.setDisableOnCounting(true);
        button.setCountingTextColor(ContextCompat.getColor(AppContext.getContext(), R.color.white));
        button.setFinishTextColor(ContextCompat.getColor(AppContext.getContext(), R.color.white));
        button.setNormalTextColor(ContextCompat.getColor(AppContext.getContext(), R.color.white));
        button.setCountingBackground(R.drawable.selector_send_code);
        button.setNormalBackground(R.drawable.selector_send_code);
        button.setOnCountDownListener(new CountDown.OnCountDownListener() {
            @Override
            public void onStart(CountDown countdownButtonTimer) {
                // This scene string is the same one submitPassword puts in the request body.
                repository.checkPhone("updateExchangePwd", (success, message, response, error) -> {
                    if (success) {
                        ToastUtils.showToastRes(R.string.sms_send_success);
                    }
                });
            }

            @Override
            public void onFinish() {

            }
        });
        countDown = button.start();
    }

    /**
     * 提交修改密码
     */
    public void submitPassword(){
        if (!checkInputs()){
            return;
        }
        // Only the password is encrypted. The verification code goes into the body as typed,
        // trimmed.
        String password = EncryptUtils.encrypt(getView().getPassword());
        PasswordBodyBean bean = new PasswordBodyBean(getView().getVerificationCode(), password, "updateExchangePwd");
        repository.updatePassword(bean, new UserApi.UserUpdateCallback(){

            @Override
            public UserInfoBean transform(UserInfoBean userInfoBean) {
                userInfoBean.setHasExchangePwd(true);
                return userInfoBean;
            }

            @Override
            public void onResult(boolean success, String message) {
                // On failure the screen stays open with its inputs intact, and no toast is shown
                // here.
                if (success){
                    getView().finish();
                }
            }
        });

    }
}
