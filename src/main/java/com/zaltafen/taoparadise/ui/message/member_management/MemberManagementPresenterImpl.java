/*
 * Loads a group member's mute state with AccountService.getForbiddenInfo, keeps it in mInfo and
 * pushes it to the view. showForbiddenDialog picks the dialog texts from the cached state. On
 * confirmation, toggleForbidden requests the opposite state and flips the cache only after the
 * call succeeds. The view must be a FragmentActivity, as it is cast to one for every request and
 * dialog.
 */
package com.zaltafen.taoparadise.ui.message.member_management;

import androidx.fragment.app.FragmentActivity;

import com.qualerix.baselibrary.mvp.BasePresenter;
import com.qualerix.commonlibrary.dialog.CancelSureDialog;
import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.bean.ForbiddenInfoBean;
import com.zaltafen.taoparadise.account.AccountService;
import com.zaltafen.taoparadise.account.AccountServiceImpl;
import com.zaltafen.taoparadise.widget.CancelSureDialogManager;

/**
 * 描述 : 群成员操作
 */
public class MemberManagementPresenterImpl extends BasePresenter<MemberManagementView> implements MemberManagementPresenter {
    private AccountService mRepository = new AccountServiceImpl();
    /**
     * Last known member info; null until the load succeeds, and the only record of the current
     * mute state.
     */
    private ForbiddenInfoBean mInfo;

    @Override
    public void onCreate() {
        mRepository.getForbiddenInfo((FragmentActivity) view, view.getGroupId(), view.getAccountId(), (isSuccess, data, response, error) -> {
            if (isSuccess && data != null) {
                mInfo = data;
                view.setInfo(data);
            }
        });
    }

    @Override
    public void destroy() {
        mRepository.release();
    }

    /**显示禁言对话框*/
    @Override
    public void showForbiddenDialog() {
        // Taps before the info has loaded, or after a failed load, do nothing.
        if (mInfo == null) {
            return;
        }
        boolean isForbid = mInfo.isShutup();
        //解除禁言
        int title = R.string.dialog_title_disable_forbidden_words;
        int sureBtnTxt = R.string.sure_allow_words;
        int descId = R.string.dialog_content_allow_words;
        //禁言
        if (!isForbid) {
            title = R.string.dialog_title_forbidden_words;
            sureBtnTxt = R.string.sure_disable_words;
            descId = R.string.dialog_content_forbidden_words;
        }
        CancelSureDialog.Builder builder = new CancelSureDialog.Builder((FragmentActivity) view);
        builder.setTitleRes(title);
        builder.setContentRes(descId);
        builder.setPositiveListener((dialog, which) -> toggleForbidden());
        builder.setPositiveTextRes(sureBtnTxt);
        CancelSureDialogManager.showWithBanner(builder);
    }

    /**禁言/解除禁言*/
    private void toggleForbidden() {
        // Sends the inverse of the cached flag: a muted member is sent false, an unmuted one true.
        // mInfo is non-null here because the dialog is only built after the null check.
        mRepository.bindAccount((FragmentActivity) view, view.getGroupId(), view.getAccountId(), !mInfo.isShutup(), (isSuccess, data, response, error) -> {
            if (isSuccess) {
                mInfo.setShutup(!mInfo.isShutup());
                view.setForbidden(mInfo.isShutup());
            }
        });
    }
}
