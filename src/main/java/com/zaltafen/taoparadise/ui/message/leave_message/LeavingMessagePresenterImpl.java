/*
 * Loads a prefill value for the leave-message screen and sends the entered text with
 * UserApi.bindWechat. A non-empty entry is first confirmed in a dialog; an empty one shows a toast
 * and is sent directly. After a successful send the keyboard is hidden and the screen closed; on
 * failure nothing changes. The view must be a FragmentActivity, since it is cast to one for the
 * dialog and keyboard calls.
 */
package com.zaltafen.taoparadise.ui.message.leave_message;

import androidx.fragment.app.FragmentActivity;

import com.qualerix.baselibrary.mvp.BasePresenter;
import com.qualerix.commonlibrary.dialog.CancelSureDialog;
import com.qualerix.commonlibrary.util.ScreenUtils;
import com.qualerix.commonlibrary.util.TextHelper;
import com.qualerix.commonlibrary.util.ToastUtils;
import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.service.user.UserApi;
import com.zaltafen.taoparadise.service.user.UserApiImpl;
import com.zaltafen.taoparadise.widget.CancelSureDialogManager;

/**
 * 描述 : 留言Presenter
 */
public class LeavingMessagePresenterImpl extends BasePresenter<LeavingMessageView> implements LeavingMessagePresenter {
    private UserApi mRepository = new UserApiImpl();

    @Override
    public void destroy() {
        mRepository.release();
    }

    @Override
    public void onCreate() {
        mRepository.getShareLink((isSuccess, message, response, error) ->{
           // Only a successful, non-empty reply overwrites the input; otherwise the field keeps
           // whatever the user has entered.
           if (isSuccess && !TextHelper.isEmpty(message)){
               view.setMessage(message);
           }
        });
    }

    @Override
    public void submit() {
        if (TextHelper.isEmpty(view.getMessage())) {
            ToastUtils.showToastRes(R.string.no_leaving_wx);
            sendLeaveMessage();
        } else {
            CancelSureDialog.Builder builder = new CancelSureDialog.Builder((FragmentActivity) view);
            builder.setTitleRes(R.string.dialog_title_leave_message);
            builder.setContentRes(R.string.dialog_content_leave_message);
            builder.setPositiveListener((dialog, which) -> sendLeaveMessage());
            CancelSureDialogManager.showWithBanner(builder);
        }
    }

    private void sendLeaveMessage() {
        // Reads the text at send time rather than when submit was called.
        String message = view.getMessage();
        mRepository.bindWechat(message, (isSuccess, data, response, error) ->{
           if (isSuccess){
               ScreenUtils.hideKeyboardForActivity((FragmentActivity) view);
               view.finish();
           }
        });
    }
}
