/*
 * Shows a blocking loading indicator as a DialogFragment whose back-key and outside-tap behaviour
 * comes from a Builder held in a field. A caller either gets an instance from build() and calls
 * show(), or calls Builder.show2() to do both. Either way the fragment is added with
 * commitNowAllowingStateLoss, so it is attached before the call returns and can be dismissed
 * straight afterwards. onStart applies the builder's flags.
 */
package com.qualerix.commonlibrary.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.qualerix.commonlibrary.R;
import com.qualerix.commonlibrary.util.ActivityUtils;

public class LoadingDialog extends DialogFragment {
    private Builder mBuilder;
    private static final String TAG = LoadingDialog.class.getSimpleName();

    private void setBuilder(Builder builder) {
        mBuilder = builder;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.ProgressDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_loading, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // One the system restores after a recreate has no builder, and no request will close it.
        if (mBuilder == null) {
            dismissAllowingStateLoss();
            return;
        }
        Dialog dialog = getDialog();
        dialog.setCanceledOnTouchOutside(mBuilder.canceledOnTouchOutside);
        dialog.setCancelable(mBuilder.cancelable);
    }

    /**
     * Needs a builder: an instance made with the bare constructor has none, and then this does
     * nothing.
     */
    public void show() {
        if (mBuilder != null && ActivityUtils.isActivityAlive(mBuilder. activity)) {
            // Every loading dialog uses the class's simple name as its fragment tag.
            mBuilder.activity.getSupportFragmentManager().beginTransaction().
                    add(this, LoadingDialog.class.getSimpleName()).commitNowAllowingStateLoss();
        }
    }

    /**
     * The framework needs this public no-argument constructor to recreate the fragment; such
     * instances have no builder and close themselves in onStart.
     */
    public LoadingDialog() {

    }

    public static class Builder {
        private FragmentActivity activity;
        /**
         * Both flags default to false, so by default only code can close the loading dialog.
         */
        private boolean cancelable = false;//能否点击返回键取消
        private boolean canceledOnTouchOutside = false;//能否点击外部取消

        public Builder(FragmentActivity activity) {
            this.activity = activity;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public LoadingDialog build() {
            LoadingDialog progressDialog = new LoadingDialog();
            progressDialog.setBuilder(this);
            return progressDialog;
        }

        /**
         * Same as build() followed by show(); the dialog is returned even when the activity was
         * not alive and nothing was added.
         */
        public LoadingDialog show2() {
            LoadingDialog progressDialog = build();
            if (ActivityUtils.isActivityAlive(activity)) {
                activity.getSupportFragmentManager().beginTransaction().
                        add(progressDialog, LoadingDialog.class.getSimpleName()).commitNowAllowingStateLoss();
            }
            return progressDialog;
        }
    }
}
