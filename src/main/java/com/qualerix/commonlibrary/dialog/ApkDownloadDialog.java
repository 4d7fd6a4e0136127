/*
 * Shows a progress dialog that downloads a file from a URL and, when the file is an APK, passes it
 * to the installer. The two static show methods put either an update bean or a bare URL into the
 * arguments, and onAttach resolves the URL from them. onCreateView then starts a Downloader with
 * this fragment as its listener, and the progress, failure and success callbacks update the bar,
 * show a toast and dismiss. The download is cancelled in onDestroyView, so it lasts only as long
 * as the view. For a forced update, cancelling or failing queues the update prompt again through
 * DialogManager.
 */
package com.qualerix.commonlibrary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.qualerix.commonlibrary.R;
import com.qualerix.commonlibrary.bean.UpdateBean;
import com.qualerix.commonlibrary.download.DownloadListener;
import com.qualerix.commonlibrary.download.Downloader;
import com.qualerix.commonlibrary.util.ActivityUtils;
import com.qualerix.commonlibrary.util.ApkInstallUtils;
import com.qualerix.commonlibrary.util.ScreenUtils;
import com.qualerix.commonlibrary.util.ToastUtils;

import java.io.File;

public class ApkDownloadDialog extends DialogFragment implements DownloadListener {
    public static final String TAG = ApkDownloadDialog.class.getSimpleName();
    private ProgressBar mProgress;
    private UpdateBean mUpdateBean;//更新内容提示数据
    private String mUrl;//下载地址
    private Downloader mApkDownloadManager;//管理下载的管理器

    /** 如果是强制更新 再次点击取消会弹出更新提示*/
    private void checkForceUpdate() {
        // Only a forced update prompts again; after a URL-only launch the bean is null, so nothing
        // is shown and the dialog just closes.
        if (mUpdateBean != null && mUpdateBean.isForce()) {
            DialogManager.showUpdateDialog(getActivity(), mUpdateBean);
        }
    }

    private void initView(View view) {
        mProgress = view.findViewById(R.id.progress);
        // onStart blocks both the back key and outside taps, so this button is the only manual way
        // to close the dialog; it checks for a forced update before dismissing.
        view.findViewById(R.id.cancel_down).setOnClickListener(v -> {
            checkForceUpdate();
            dismissAllowingStateLoss();
        });
    }

    public static void show(FragmentActivity activity, UpdateBean updateBean) {
        ApkDownloadDialog dialog = new ApkDownloadDialog();
        Bundle args = new Bundle();
        args.putParcelable("bean", updateBean);
        dialog.setArguments(args);
        // If the activity is no longer alive, the dialog is built but never added, so no download
        // starts.
        if (ActivityUtils.isActivityAlive(activity)) {
            activity.getSupportFragmentManager().beginTransaction().add(dialog, "downloadDialog").commitAllowingStateLoss();
        }
    }

    public static void show(FragmentActivity activity, String url) {
        ApkDownloadDialog dialog = new ApkDownloadDialog();
        Bundle args = new Bundle();
        args.putString("url", url);
        dialog.setArguments(args);
        if (ActivityUtils.isActivityAlive(activity)) {
            activity.getSupportFragmentManager().beginTransaction().add(dialog, "downloadDialog").commitAllowingStateLoss();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Bundle args = getArguments();
        if (args != null) {
            mUpdateBean = args.getParcelable("bean");
            mUrl = args.getString("url");
            // A bean takes precedence: its URL overwrites any "url" argument, so the bean overload
            // always downloads bean.getUrl().
            if (mUpdateBean != null) {
                mUrl = mUpdateBean.getUrl();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_download, container, false);
        initView(view);
        // A new Downloader is made each time the view is created, so a recreated view starts the
        // download again from the saved arguments.
        mApkDownloadManager = new Downloader(mUrl);
        mApkDownloadManager.setListener(this);
        mApkDownloadManager.start();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling here ties the download to the view's lifetime, matching its creation in
        // onCreateView.
        mApkDownloadManager.cancel();
    }

    @Override
    public void onFailure(Throwable e) {
        ToastUtils.showToastRes(R.string.download_update_fail_toast);
        checkForceUpdate();
        dismissAllowingStateLoss();
    }

    @Override
    public void onProgress(int percent, long pos, long length) {
        // Only percent is shown, and it is passed to the bar unchanged, so it has to fit the bar's
        // range.
        mProgress.setProgress(percent);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Width is the screen width minus 48dp on each side; for example, a 1080px screen at 3x
        // density gives 1080 - 2 * 144 = 792px.
        layoutParams.width = ScreenUtils.getScreenWidth() - 2 * ScreenUtils.dpToPx(48f);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        // Neither the back key nor an outside tap closes it, so it ends only through the cancel
        // button, a failure or a success.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
    }

    @Override
    public void onSuccess(File file) {
        ToastUtils.showToastRes(R.string.download_success_toast);
        // Only a path ending in .apk starts an install; any other file is just reported as
        // downloaded.
        if (file.getAbsolutePath().endsWith(".apk")) {
            ApkInstallUtils.installApk(getContext(), file);
        }
        dismissAllowingStateLoss();
    }
}
