/*
 * Builds a confirm/cancel dialog from a fluent Builder and shows it as a DialogFragment on the
 * builder's activity. Builder.show() creates the fragment, passes it the builder object through a
 * plain field and commits it. onCreateView inflates the layout and looks up the views,
 * onViewCreated applies the builder's title, content, button texts and listeners, and onStart
 * sizes the window and sets the cancel flags. The builder is never written to the arguments, so an
 * instance that the framework recreates has no builder and dismisses itself. Button clicks are
 * throttled and, by default, dismiss the dialog before the caller's listener runs.
 */
package com.qualerix.commonlibrary.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.qualerix.commonlibrary.R;
import com.qualerix.commonlibrary.util.ActivityUtils;
import com.qualerix.commonlibrary.util.AppContext;
import com.qualerix.commonlibrary.util.ScreenUtils;
import com.qualerix.commonlibrary.util.TextHelper;

import java.util.concurrent.TimeUnit;

import com.jakewharton.rxbinding3.view.RxView;

/** 绑定Activity生命周期的通用对话框 */
public class CancelSureDialog extends DialogFragment {
    private View mView;
    private TextView mTvTitle;
    private TextView mTvContent;
    private TextView mTvCancel;
    private TextView mTvSure;
    private View mDivider;
    private ImageView mIvClose;
    /**
     * Held only in memory, so it is null after the fragment is recreated from saved state; this is
     * why the lifecycle methods check it.
     */
    private Builder mBuilder;
    private FrameLayout mLayoutContent;

    /**
     * Called once from onViewCreated, after initView has filled the view fields. The argument is
     * the same object as mBuilder.
     */
    private void apply(Builder builder) {
        CharSequence title = builder.title;
        if (TextHelper.isEmpty(title)) {
            mTvTitle.setVisibility(View.GONE);
        } else {
            mTvTitle.setVisibility(View.VISIBLE);
            mTvTitle.setText(title);
        }
        // Content follows a fixed precedence: a layout resource replaces the container's children,
        // otherwise a custom view replaces them, otherwise plain text is shown. With none of these
        // set, the whole content container is hidden.
        if (mBuilder.contentLayoutRes != 0) {
            mLayoutContent.removeAllViews();
            View.inflate(getContext(),mBuilder. contentLayoutRes, mLayoutContent);
        } else if (mBuilder.customView != null) {
            mLayoutContent.removeAllViews();
            mLayoutContent.addView(mBuilder.customView);
        } else if (TextHelper.isEmpty(builder.content)) {
            mLayoutContent.setVisibility(View.GONE);
        } else {
            mLayoutContent.setVisibility(View.VISIBLE);
            mTvContent.setText(builder.content);
        }
        // Gravity is applied to the text view in every branch; the Builder default is
        // Gravity.CENTER.
        mTvContent.setGravity(mBuilder.gravity);//center是android.view.Gravity
        // An empty text keeps the label that is already on the button instead of blanking it; the
        // Builder defaults are the cancel and sure strings.
        if (!TextHelper.isEmpty(mBuilder.negativeText)) {
            mTvCancel.setText(mBuilder.negativeText);
        }
        if (!TextHelper.isEmpty(mBuilder.positiveText)) {
            mTvSure.setText(mBuilder.positiveText);
        }
        // Hiding cancel also hides the divider, so the sure button stands alone.
        if (!mBuilder.showCancel) {
            mTvCancel.setVisibility(View.GONE);
            mDivider.setVisibility(View.GONE);
        }
        // throttleFirst lets the first click through and drops further clicks for 1500 ms, so a
        // double tap 300 ms apart fires only once. The dismiss is requested before the listener
        // runs, and the listener still receives this dialog and the root view.
        RxView.clicks(mTvCancel).throttleFirst(1500, TimeUnit.MILLISECONDS).subscribe(click -> {
            if (mBuilder.autoDismissOnCancel)
                dismissAllowingStateLoss();
            if (mBuilder.negativeListener != null) mBuilder.negativeListener.onClick(this, mView);
        });
        RxView.clicks(mTvSure).throttleFirst(1500, TimeUnit.MILLISECONDS).subscribe(click -> {
            if (mBuilder.autoDismissOnSure)
                dismissAllowingStateLoss();
            if (mBuilder.positiveListener != null) mBuilder.positiveListener.onClick(this, mView);
        });
        // The close icon only dismisses and calls no button listener; the dismissal is still
        // reported through dismissListener in onDismiss.
        mIvClose.setOnClickListener(view -> dismissAllowingStateLoss());
        // Runs last, so the caller sees the view with its texts, listeners and any custom content
        // already in place.
        if (mBuilder.createViewListener != null) mBuilder.createViewListener.onCreateView(mView);
    }

    private void initView(View view) {
        mTvTitle = view.findViewById(R.id.tv_title);
        mTvContent = view.findViewById(R.id.tv_content);
        mLayoutContent = view.findViewById(R.id.layout_content);
        mTvCancel = view.findViewById(R.id.tv_cancel);
        mTvSure = view.findViewById(R.id.tv_sure);
        mDivider = view.findViewById(R.id.divider);
        mIvClose = view.findViewById(R.id.iv_close);
    }

    private void setBuilder(Builder builder) {
        mBuilder = builder;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.dialog_cancel_sure, container, false);
        initView(mView);
        return mView;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // mBuilder is null on a recreated instance. The listener fires for every dismissal,
        // whether it comes from the buttons, the close icon or the back key.
        if (mBuilder != null && mBuilder.dismissListener != null) {
            mBuilder.dismissListener.onDismiss(this, mView);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Same sizing as the download dialog: the screen width minus 48dp on each side.
        layoutParams.width = ScreenUtils.getScreenWidth() - 2 * ScreenUtils.dpToPx(48f);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        // Without a builder the dialog keeps the framework defaults; onViewCreated has already
        // requested its dismissal.
        if (mBuilder != null) {
            dialog.setCanceledOnTouchOutside(mBuilder.canceledOnTouchOutside);
            dialog.setCancelable(mBuilder.cancelable);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The else branch is reached when the framework recreates the fragment, because the
        // builder exists only in a field.
        if (mBuilder != null)
            apply(mBuilder);
        else {
            //此处正常情况下不会出现
            dismissAllowingStateLoss();
        }
    }

    public interface OnButtonClickListener {
        void onClick(DialogFragment dialog, View view);
    }

    public interface OnDismissListener {
        void onDismiss(DialogFragment dialog, View view);
    }

    public interface OnCreateViewListener {
        void onCreateView(View view);
    }

    /**
     * show() passes this object itself to the dialog, and the options are read later in
     * onViewCreated and onStart.
     */
    public static class Builder {
        private FragmentActivity activity;
        private CharSequence title;
        private CharSequence content;
        private int contentLayoutRes;//自定义的contentView
        /**
         * The default labels are read from the application context when the builder is created, so
         * AppContext must be ready before any Builder is made.
         */
        private CharSequence negativeText = AppContext.getContext().getString(R.string.cancel);
        private CharSequence positiveText = AppContext.getContext().getString(R.string.sure);
        private OnButtonClickListener negativeListener;
        private OnButtonClickListener positiveListener;
        private boolean canceledOnTouchOutside = false;//点击外部不可取消,默认不可以点击外部取消
        private boolean cancelable = true;//能否点击返回键取消
        private boolean showCancel = true;//展示取消键
        private View customView;

        private OnDismissListener dismissListener;
        private OnCreateViewListener createViewListener;
        public int gravity = Gravity.CENTER;//默认居中显示

        private boolean autoDismissOnSure = true;//默认为自动dismiss
        private boolean autoDismissOnCancel = true;//默认为自动dismiss

        public Builder(FragmentActivity activity) {
            this.activity = activity;
        }

        public Builder setTitleRes(@StringRes int titleRes) {
            // The string is resolved at once through the activity, so the activity passed to the
            // constructor must be non-null.
            title = activity.getString(titleRes);
            return this;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        /**
         * The dialog object is returned whether or not it was added. commitAllowingStateLoss runs
         * the transaction later, so its views do not exist yet when this returns.
         */
        public CancelSureDialog show() {
            CancelSureDialog dialog = new CancelSureDialog();
            dialog.setBuilder(this);
            if (ActivityUtils.isActivityAlive(activity)) {
                activity.getSupportFragmentManager().beginTransaction().add(dialog, "CancelSure").
                        commitAllowingStateLoss();
            }
            return dialog;
        }

        public Builder setContentRes(@StringRes int contentRes) {
            content = activity.getString(contentRes);
            return this;
        }

        public Builder setContent(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setShowCancel(boolean showCancel) {
            this.showCancel = showCancel;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder setNegativeTextRes(@StringRes int negativeTextRes) {
            this.negativeText = activity.getString(negativeTextRes);
            return this;
        }

        public Builder setPositiveTextRes(@StringRes int positiveTextRes) {
            this.positiveText = activity.getString(positiveTextRes);
            return this;
        }

        public Builder setPositiveListener(OnButtonClickListener positiveListener) {
            this.positiveListener = positiveListener;
            return this;
        }

        public Builder setNegativeListener(OnButtonClickListener negativeListener) {
            this.negativeListener = negativeListener;
            return this;
        }

        public Builder setDismissListener(OnDismissListener dismissListener) {
            this.dismissListener = dismissListener;
            return this;
        }

        public Builder setCreateViewListener(OnCreateViewListener createViewListener) {
            this.createViewListener = createViewListener;
            return this;
        }
    }
}
