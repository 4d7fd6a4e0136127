/*
 * Shows a confirmation dialog fragment that is configured entirely through its nested Builder.
 * show() hands the builder to a fragment and adds that fragment through the activity's fragment
 * manager. onCreateView inflates the layout and caches its subviews. onViewCreated then applies
 * the builder's settings, or dismisses at once when no builder was set, and onStart sizes the
 * window and applies the cancel flags. Listeners receive the fragment and the root view, so
 * callers can dismiss it or read their own views.
 */
package com.zaltafen.taoparadise.widget;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.jakewharton.rxbinding3.view.RxView;

import com.huawei.hms.R;
import com.qualerix.commonlibrary.util.AppContext;
import com.qualerix.commonlibrary.util.ActivityUtils;
import com.qualerix.commonlibrary.util.TextHelper;
import com.qualerix.commonlibrary.util.ScreenUtils;

import java.util.concurrent.TimeUnit;

public class SureDialog extends DialogFragment {
    private static final String TAG = SureDialog.class.getSimpleName();
    /**
     * Screen width minus a 33dp margin on each side; at 3x density on a 1080px screen this is 1080
     * - 99 * 2 = 882px.
     */
    public static final int DILOG_WIDTH = ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(33.0F) * 2;
    protected ImageView mIvClose;
    private ImageView mIvIcon;
    private Button mBtn;
    private TextView mTvTitle;
    private TextView mTvContent;
    private LinearLayout mContentLayout;

    private LinearLayout mBaseLayout;
    /**
     * Holds whatever view setContainerView puts in; that method empties it first.
     */
    protected ViewGroup mContainer;
    /**
     * Root of the inflated layout; every listener receives it, and keyboard hiding uses it.
     */
    protected View mView;

    /**
     * Null when the fragment was created without Builder.show(), so the lifecycle hooks check it
     * before use.
     */
    private Builder mBuilder;

    private void setBuilder(Builder builder) {
        mBuilder = builder;
    }

    /**
     * Hides each optional part whose builder value is zero or empty instead of leaving the
     * layout's default content in place. The custom view is added before the create-view listener
     * runs, so that listener sees the final tree.
     */
    private void apply(Builder builder) {
        if (mBuilder.mIcon != 0) {
            mIvIcon.setImageResource(mBuilder.mIcon);
        } else {
            mIvIcon.setVisibility(View.GONE);
        }
        CharSequence title = builder.mTitle;
        if (TextHelper.isEmpty(title)) {
            mTvTitle.setVisibility(View.GONE);
        } else {
            mTvTitle.setText(title);
        }

        if (!TextHelper.isEmpty(mBuilder.mContent)) {
            mTvContent.setText(builder.mContent);
        } else {
            mTvContent.setVisibility(View.GONE);
        }
        mTvContent.setGravity(mBuilder.mContentGravity);
        // A custom close listener replaces the default dismissal, so it must dismiss the dialog
        // itself if it should close.
        if (mBuilder.mBtnCloseListener != null) {
            mIvClose.setOnClickListener(v -> mBuilder.mBtnCloseListener.onClick(this, mView));
        } else {
            mIvClose.setOnClickListener(v -> dismissAllowingStateLoss());
        }
        if (mBuilder.isBtnShow) {
            // The default text is the "sure" string, so this is only skipped when a caller set
            // empty text; the layout's own label then remains.
            if (!TextHelper.isEmpty(mBuilder.mBtnText)) {
                mBtn.setText(mBuilder.mBtnText);
            }
            // Ignore repeated taps within 1.5 seconds
            RxView.clicks(mBtn).throttleFirst(1500, TimeUnit.MILLISECONDS).subscribe(o -> {
                // With a listener set, the dialog stays open unless the listener dismisses it.
                if (mBuilder.mBtnClickListener != null) {
                    mBuilder.mBtnClickListener.onClick(SureDialog.this, mView);
                } else {
                    dismissAllowingStateLoss();
                }
            });
        } else {
            mBtn.setVisibility(View.GONE);
        }


        // A custom layout hides the base layout and is inserted at index 0, ahead of any existing
        // children of the content layout.
        if (mBuilder.mViewRes != 0) {
            mBaseLayout.setVisibility(View.GONE);
            // With a null parent the root's layout_ attributes are not applied, and addView gives
            // it the content layout's default parameters.
            View customView = View.inflate(getContext(), mBuilder.mViewRes, null);
            mContentLayout.addView(customView, 0);
            if (mBuilder.mOnCustomViewListener != null) {
                mBuilder.mOnCustomViewListener.onCustomView(this, customView);
            }
        } else {
            mBaseLayout.setVisibility(View.VISIBLE);
        }

        //自定义处理
        if (mBuilder.mOnCreateViewListener != null) {
            // Runs last, after every other setting, so it can override anything configured above.
            mBuilder.mOnCreateViewListener.onCreateView(mView);
        }
    }

    /**
     * Looks up every id in the dialog_sure layout inflated by onCreateView; apply relies on each
     * of them being present.
     */
    private void initView(View view) {
        mIvIcon = view.findViewById(R.id.iv_icon);
        mTvTitle = view.findViewById(R.id.tv_title);
        mTvContent = view.findViewById(R.id.tv_content);
        mBtn = view.findViewById(R.id.btn_confirm);
        mIvClose = view.findViewById(R.id.iv_close);
        mContentLayout = view.findViewById(R.id.content_layout);
        mBaseLayout = view.findViewById(R.id.base_layout);
        mContainer = view.findViewById(R.id.container);
    }

    /**
     * Only this path hides the keyboard, and both the default close and button handlers use it; a
     * plain dismiss() or a cancel does not.
     */
    @Override
    public void dismissAllowingStateLoss() {
        if (mBuilder != null && mBuilder.isHideKeyboardOnDismiss) {
            ScreenUtils.hideKeyboard(mView);
        }
        super.dismissAllowingStateLoss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DialogFragment requires setStyle before the dialog is created, which is why it is called
        // here in onCreate.
        setStyle(STYLE_NORMAL, R.style.SureDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the DialogFragment attaches the view to its dialog itself.
        View view = inflater.inflate(R.layout.dialog_sure, container, false);
        mView = view;
        initView(view);
        return view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Runs for every way the dialog closes, including back-press and outside-touch cancels,
        // since cancelling also dismisses.
        super.onDismiss(dialog);
        if (mBuilder != null && mBuilder.mOnDismissListener != null) {
            mBuilder.mOnDismissListener.onDismiss(SureDialog.this, mView);
        }
    }


    /**
     * A null view is ignored. The view is detached from any current parent, because a view with a
     * parent cannot be added again. mContainer exists only after onCreateView, so call this after
     * the view is created.
     */
    public void setContainerView(View view) {
        if (view != null) {
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            mContainer.removeAllViews();
            mContainer.addView(view);
        }
    }


    /**
     * The default width is the screen width minus 48dp per side; at 3x density on a 1080px screen
     * that is 1080 - 144 * 2 = 792px. A non-zero builder width replaces it as a pixel value. The
     * height always wraps content.
     */
    @Override
    public void onStart() {
        super.onStart();
        int width =  ScreenUtils.getScreenWidth();
        final int dimension = ScreenUtils.dpToPx(48.0F);
        int mWidth = width - (dimension * 2);

        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        if (mBuilder != null) {
            if (mBuilder.mWidth != 0) {
                mWidth = mBuilder.mWidth;
            }
            window.setAttributes(params);
            // The cancel flags are only applied when a builder exists; otherwise the dialog keeps
            // its defaults.
            dialog.setCanceledOnTouchOutside(mBuilder.isCanceledOnTouchOutside);
            dialog.setCancelable(mBuilder.isCancelable);
        }
        params.width = mWidth;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mBuilder != null) {
            apply(mBuilder);
        } else {
            // Without a builder there is nothing to display, so the fragment removes itself
            // immediately.
            dismissAllowingStateLoss();
        }
    }

    /**
     * Receives the fragment and the root view so the handler can dismiss the dialog or read values
     * from its views.
     */
    public interface OnClickListener {
        void onClick(DialogFragment fragment, View view);
    }

    public interface OnDismissListener {
        void onDismiss(DialogFragment fragment, View view);
    }

    /**
     * Called once at the end of apply with the dialog's root view.
     */
    public interface OnCreateViewListener {
        void onCreateView(View view);
    }

    /**
     * Called once with the root of the inflated custom layout.
     */
    public interface OnCustomViewListener {

        void onCustomView(DialogFragment fragment, View view);
    }


    /**
     * Collects the dialog's configuration; the dialog reads it by reference in onViewCreated and
     * onStart. By default the button is shown with the "sure" text, the dialog is cancelable but
     * not by an outside touch, the content is centred, and the keyboard is not hidden.
     */
    public static class Builder {
        private FragmentActivity mActivity;
        private CharSequence mTitle;
        private int mIcon;
        private CharSequence mContent;
        private CharSequence mBtnText = AppContext.getContext().getString(R.string.sure);
        private boolean isCanceledOnTouchOutside = false;
        private boolean isCancelable = true;
        private boolean isBtnShow = true;
        public int mContentGravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        private OnClickListener mBtnClickListener;
        private OnClickListener mBtnCloseListener;
        private boolean isHideKeyboardOnDismiss = false;
        private int mViewRes;
        private OnCustomViewListener mOnCustomViewListener;
        private OnCreateViewListener mOnCreateViewListener;
        /**
         * Width in pixels; 0 keeps the default width that onStart computes.
         */
        private int mWidth;
        private OnDismissListener mOnDismissListener;

        public Builder(FragmentActivity activity) {
            mActivity = activity;
        }

        public Builder setBtnClickListener(OnClickListener btnClickListener) {
            mBtnClickListener = btnClickListener;
            return this;
        }

        public Builder setBtnShow(boolean btnShow) {
            isBtnShow = btnShow;
            return this;
        }


        /**
         * Resolved immediately with the activity's resources.
         */
        public Builder setBtnText(@StringRes int btnText) {
            mBtnText = mActivity.getString(btnText);
            return this;
        }

        public Builder setBtnText(CharSequence text) {
            mBtnText = text;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            isCancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            isCanceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }


        public Builder setCloseClickListener(OnClickListener closeClickListener) {
            mBtnCloseListener = closeClickListener;
            return this;
        }

        public Builder setContent(@StringRes int message) {
            mContent = mActivity.getString(message);
            return this;
        }

        public Builder setContent(CharSequence content) {
            mContent = content;
            return this;
        }

        public Builder setContentGravity(int gravity) {
            mContentGravity = gravity;
            return this;
        }

        public Builder setHideKeyboardOnDismiss(boolean hideKeyboardOnDismiss) {
            isHideKeyboardOnDismiss = hideKeyboardOnDismiss;
            return this;
        }

        public Builder setIcon(int icon) {
            mIcon = icon;
            return this;
        }

        public Builder setOnCreateViewListener(OnCreateViewListener onCreateViewListener) {
            mOnCreateViewListener = onCreateViewListener;
            return this;
        }

        public Builder setOnDismissListener(OnDismissListener onDismissListener) {
            mOnDismissListener = onDismissListener;
            return this;
        }

        public Builder setTitle(@StringRes int title) {
            mTitle = mActivity.getString(title);
            return this;
        }

        public Builder setTitle(CharSequence title) {
            mTitle = title;
            return this;
        }

        /**
         * A layout id of 0 means no custom view; the listener may be null.
         */
        public Builder setView(int layoutId, OnCustomViewListener listener) {
            mViewRes = layoutId;
            mOnCustomViewListener = listener;
            return this;
        }

        public Builder setWidth(int width) {
            mWidth = width;
            return this;
        }

        public SureDialog show() {
            return show(new SureDialog());
        }

        /**
         * A null argument gets a fresh dialog. When the activity is not alive the builder is still
         * attached but nothing is added, so the returned dialog never appears.
         * commitAllowingStateLoss lets the add go through even after the activity's state is
         * saved.
         */
        public SureDialog show(SureDialog dialog) {
            if (dialog == null) {
                dialog = new SureDialog();
            }
            dialog.setBuilder(this);
            if (ActivityUtils.isActivityAlive(mActivity)) {
                mActivity.getSupportFragmentManager().beginTransaction().add(dialog, "Sure").commitAllowingStateLoss();
            }
            return dialog;
        }
    }
}
