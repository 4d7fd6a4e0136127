/*
 * Builds the app-update and permission prompts on top of CancelSureDialog. showUpdateDialog
 * chooses the path: an optional update is shown at once, while a forced one waits for the
 * activity's next resume. Both paths end in showOptionalUpdate, whose confirm button opens
 * ApkDownloadDialog with the same bean. The two permission helpers differ only in what the confirm
 * button does.
 */
package com.qualerix.commonlibrary.dialog;

import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.qualerix.commonlibrary.R;
import com.qualerix.commonlibrary.bean.UpdateBean;
import com.qualerix.commonlibrary.util.PermissionUtils;

/** 更新相关的对话框：版本更新，权限提醒等*/
public class DialogManager {

    private static void showForceUpdateOnResume(FragmentActivity activity, UpdateBean bean) {
        // LifecycleRegistry brings a newly added observer up to the current state, so if the
        // activity is already resumed this fires at once. Removing the observer first makes it
        // fire only once per call.
        activity.getLifecycle().addObserver(new LifecycleObserver() {

            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            public void onResume() {
                activity.getLifecycle().removeObserver(this);
                showOptionalUpdate(activity, bean);
            }
        });
    }

    /**
     * Also used for forced updates: isForce only hides the cancel button, and back and outside
     * taps are off in both cases.
     */
    private static void showOptionalUpdate(FragmentActivity activity, UpdateBean bean) {
        CancelSureDialog.Builder builder = new CancelSureDialog.Builder(activity);
        builder.setTitle(bean.getTitle());
        builder.setContent(bean.getDesc());
        builder.setCancelable(false);
        builder.setCanceledOnTouchOutside(false);
        builder.setShowCancel(!bean.isForce());
        builder.setPositiveListener((dialog, view) -> {
            dialog.dismissAllowingStateLoss();
            ApkDownloadDialog.show(activity, bean);
        });
        builder.show();
    }

    /** 显示跳转拒绝权限弹窗 @param contentRes 弹窗显示的内容字符串Res */
    public static void showPermissionDialog(FragmentActivity activity, @StringRes int contentRes) {
        CancelSureDialog.Builder builder = new CancelSureDialog.Builder(activity);
        builder.setTitleRes(R.string.permission_title);
        builder.setContentRes(contentRes);
        builder.setPositiveTextRes(R.string.to_set);
        // The dialog's default auto-dismiss still runs first, and then the app settings screen
        // opens; the cancel button just closes the dialog.
        builder.setPositiveListener((dialog, view) -> PermissionUtils.openAppSettings(activity));
        builder.show();
    }

    /** 显示跳转拒绝权限弹窗，点击触发自定义的监听函数 */
    public static void showPermissionDialogWithListener(FragmentActivity activity, @StringRes int contentRes,
                                                        CancelSureDialog.OnButtonClickListener listener) {
        CancelSureDialog.Builder builder = new CancelSureDialog.Builder(activity);
        builder.setTitleRes(R.string.permission_title);
        builder.setContentRes(contentRes);
        builder.setPositiveTextRes(R.string.to_set);
        builder.setPositiveListener(listener);
        builder.show();
    }

    public static void showUpdateDialog(FragmentActivity activity, UpdateBean bean) {
        // A null bean shows nothing.
        if (bean == null) return;
        if (bean.isForce())
            showForceUpdateOnResume(activity, bean);
        else
            showOptionalUpdate(activity, bean);
    }
}
