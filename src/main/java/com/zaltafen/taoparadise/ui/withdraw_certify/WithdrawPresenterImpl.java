/*
 * Sends an Alipay withdrawal on behalf of the activity's view. submit reads the name and account
 * from the view and builds a request body with the withdraw id and novice flag given at
 * construction. It then shows a loading dialog and calls the repository. The callback reports the
 * outcome, dismisses the loading dialog and shows a result dialog; on success it also marks the
 * stored user as certified and posts an event. The view must be a FragmentActivity, since both
 * submit and the callback cast it to one. destroy releases the repository and closes a loading
 * dialog that is still visible.
 */
package com.zaltafen.taoparadise.ui.withdraw_certify;

import androidx.fragment.app.FragmentActivity;

import com.qualerix.baselibrary.mvp.BasePresenter;
import com.qualerix.commonlibrary.bean.Event;
import com.qualerix.commonlibrary.dialog.CancelSureDialog;
import com.qualerix.commonlibrary.dialog.LoadingDialog;
import com.qualerix.commonlibrary.event.EventBusUtils;
import com.qualerix.commonlibrary.util.TextHelper;
import com.qualerix.commonlibrary.util.ToastUtils;
import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.ad.AdDialogManager;
import com.zaltafen.taoparadise.api.report.ReportHelper;
import com.zaltafen.taoparadise.user.UserManager;
import com.zaltafen.taoparadise.withdraw.WithdrawRepository;
import com.zaltafen.taoparadise.bean.UserInfoBean;
import com.zaltafen.taoparadise.bean.WithdrawBodyBean;
import com.zaltafen.taoparadise.widget.SureDialog;

public class WithdrawPresenterImpl extends BasePresenter<WithdrawView> implements WithdrawPresenter {
    private final WithdrawRepository withdrawApi;
    public boolean novice;
    public String withdrawId;

    /**
     * Loading dialog of the latest submit, kept so that both the callback and destroy can dismiss
     * it.
     */
    private LoadingDialog dialog;

    public WithdrawPresenterImpl(String withdrawId, boolean novice) {
        this.novice = novice;
        this.withdrawId = withdrawId;
        withdrawApi = new WithdrawRepository();
    }

    @Override
    public void submit() {
        WithdrawBodyBean bodyBean = buildBody();
        // Null means validation failed and a toast was already shown, so no dialog opens and no
        // request is sent.
        if (bodyBean == null) {
            return;
        }
        dialog = new LoadingDialog.Builder((FragmentActivity) mView)
                .show2();

        withdrawApi.submitWithdraw("alipay", bodyBean, (isSuccess, data, response, e) -> {
            FragmentActivity activity = ((FragmentActivity) mView);
            // Reported for every outcome before any dialog work, with the amount string from the
            // view and "s" or "e" for success or error.
            ReportHelper.reportEvent(320018, "t", "common", "amt",
                    getView().getAmount(), "wt", "alipay", "r", isSuccess ? "s" : "e");
            if (dialog != null) {
                dialog.dismissAllowingStateLoss();
            }
            if (isSuccess) { // 成功
                UserInfoBean infoBean = UserManager.getInstance().getUserInfo();
                // The user info is read, changed and written back, so later readers of UserManager
                // see the certified status.
                infoBean.setCerStatus(true);
                UserManager.getInstance().setUserInfo(infoBean);
                if (data != null) {
                    // The success dialog can't be cancelled, and dismissing it finishes the
                    // activity; when data is null no dialog appears and the activity stays open.
                    AdDialogManager.getInstance().showDialog(new SureDialog.Builder(activity)
                            .setIcon(R.mipmap.icon_dialog_success)
                            .setTitle(data.getTitle())
                            .setContent(data.getContent())
                            .setCancelable(false)
                            .setCanceledOnTouchOutside(false)
                            .setOnDismissListener((dialog, sure) -> activity.finish()));
                }
                EventBusUtils.post(new Event(7));
            } else {
                // Error code 9005 gets a plain dialog with only the confirm button, and unlike the
                // other failure path it isn't routed through AdDialogManager.
                if (response.getErrCode() == 9005) {
                    if (data != null) {
                        CancelSureDialog.Builder builder = new CancelSureDialog.Builder((FragmentActivity) mView);
                        builder.setTitle(data.getTitle());
                        builder.setContent(data.getContent());
                        builder.setShowCancel(false);
                        builder.show();
                    }
                } else {
                    // 失败
                    if (data != null) {
                        AdDialogManager.getInstance().showDialog(new SureDialog.Builder(activity)
                                .setIcon(R.mipmap.icon_dialog_fail)
                                .setTitle(data.getTitle())
                                .setContent(data.getContent())
                                .setCancelable(false)
                                .setCanceledOnTouchOutside(false));
                    }
                }
            }

        });
    }

    /**
     * Returns null after a toast when the name or the account is empty, checking the name first,
     * so each attempt shows at most one toast.
     */
    private WithdrawBodyBean buildBody() {
        String name = mView.getName();
        String acount = mView.getAcount();

        if (TextHelper.isEmpty(name)) {
            ToastUtils.showToastRes(R.string.input_real_name);
            return null;
        }
        if (TextHelper.isEmpty(acount)) {
            ToastUtils.showToastRes(R.string.input_account_alipay);
            return null;
        }
        return new WithdrawBodyBean(name, withdrawId, acount, novice);
    }

    @Override
    public void destroy() {
        withdrawApi.release();
        if (dialog != null && dialog.isVisible()) {
            dialog.dismissAllowingStateLoss();
        }
    }
}
