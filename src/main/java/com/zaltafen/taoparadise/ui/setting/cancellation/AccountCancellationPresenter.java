/*
 * Drives account cancellation. startCodeCountdown runs a one-minute countdown on the send-code
 * button and requests an SMS for the cancellation scene when the countdown starts.
 * confirmCancellation checks that a code was typed and asks for confirmation. It then sends the
 * phone and code to the repository, logs out locally and shows a final dialog that closes the
 * screen. The repository and the latest timer belong to this presenter and are released in
 * destroy.
 */
package com.zaltafen.taoparadise.ui.setting.cancellation;

import android.os.CountDownTimer;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.qualerix.baselibrary.mvp.BasePresenter;
import com.qualerix.commonlibrary.dialog.CancelSureDialog;
import com.qualerix.commonlibrary.util.AppContext;
import com.qualerix.commonlibrary.util.CountDown;
import com.qualerix.commonlibrary.util.TextHelper;
import com.qualerix.commonlibrary.util.ToastUtils;
import com.lordara.readsdk.R;
import com.zaltafen.taoparadise.user.UserApi;
import com.zaltafen.taoparadise.user.UserManager;
import com.zaltafen.taoparadise.user.UserRepository;

public class AccountCancellationPresenter extends BasePresenter<AccountCancellationView> {

    private final UserApi repository = new UserRepository();
    /**
     * Holds only the timer from the most recent startCodeCountdown call, because each call
     * overwrites it.
     */
    private CountDownTimer countDownTimer;


    private boolean checkVerificationCode() {
        // The view trims the code, so input made only of spaces counts as empty.
        if (TextHelper.isEmpty(getView().getVerificationCode())) {
            ToastUtils.showToastRes(R.string.input_verification_code);
            return false;
        }
        return true;
    }

    @Override
    public void destroy() {
        repository.release();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * 注销提醒
     * */
    public void confirmCancellation() {
        if (!checkVerificationCode()) {
            return;
        }

        // The cast holds because getContext returns the activity itself. A context that is not a
        // FragmentActivity would throw ClassCastException.
        CancelSureDialog.Builder builder = new CancelSureDialog.Builder((FragmentActivity) view.getContext());
        builder.setTitleRes(R.string.dialog_title_account_cancellation);
        builder.setContentRes(R.string.dialog_content_account_cancellation);
        builder.setPositiveListener((dialog, clickedView) -> {
            // 设置手机验证码注销
            String verificationCode = getView().getVerificationCode();
            String phoneNum = getView().getPhoneNum();
            repository.registerByCode(phoneNum, verificationCode, (success, message, response, error) -> {
                if (success) {
                    // 注销账号提示
                    UserManager.getInstance().logout();

                    CancelSureDialog.Builder builder1 = new CancelSureDialog.Builder((FragmentActivity) view.getContext());
                    builder1.setTitleRes(R.string.dialog_title_account_cancellation_success);
                    builder1.setContentRes(R.string.dialog_content_account_cancellation_success);
                    builder1.setShowCancel(false).setCanceledOnTouchOutside(false).setCancelable(false);
                    builder1.setPositiveListener((dialog1, view1) -> {
                        dialog1.dismissAllowingStateLoss();
                        getView().finishActivity();
                    });
                    builder1.show();
                }
            });
        });
        builder.show();
    }

    /**
     * 获取验证码
     * */
    public void startCodeCountdown() {
        // 60000 ms counted in 1000 ms steps gives sixty one-second ticks on the button.
        CountDown button = new CountDown(getView().getSendCodeView(), 60000, 1000);
        button.setDisableOnCounting(true);
        button.setCountingTextColor(ContextCompat.getColor(AppContext.getContext(), R.color.white));
        button.setFinishTextColor(ContextCompat.getColor(AppContext.getContext(), R.color.white));
        button.setNormalTextColor(ContextCompat.getColor(AppContext.getContext(), R.color.white));
        button.setCountingBackground(R.drawable.selector_send_code);
        button.setNormalBackground(R.drawable.selector_send_code);
        button.setOnCountDownListener(new CountDown.OnCountDownListener() {
            @Override
            public void onStart(CountDown countdownButtonTimer) {
                // The SMS is requested for the "cancellation" scene as the countdown starts. Only
                // a successful request shows the sent toast.
                repository.checkPhone("cancellation", (success, message, response, error) -> {
                    if (success) {
                        ToastUtils.showToastRes(R.string.sms_send_success);
                    }
                });

            }

            @Override
            public void onFinish() {
            }
        });
        countDownTimer = button.start();
    }
}
