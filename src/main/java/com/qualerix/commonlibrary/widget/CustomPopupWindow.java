/*
 * Builder-configured wrapper around PopupWindow that inflates a layout resource and shows it below
 * an anchor view or at a gravity position. Builder collects the activity, layout, size, focus,
 * outside-cancel, animation, dismiss-listener and dimming settings, and builder() passes them to
 * the constructor. The constructor inflates the content view and creates the window. It applies
 * either the caller's dismiss listener or, if none is given and dimming is on, dims the activity
 * window and installs a listener that restores it. Both show methods post the actual show call to
 * the view's message queue. Views inside the popup are reached through findViewById on the
 * inflated content.
 */
package com.qualerix.commonlibrary.widget;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class CustomPopupWindow {

    //PopupWindow对象
    private PopupWindow mPopupWindow;
    //布局View对象
    private View contentView;

    /**
     * 构造方法，创建PopupWindow
     */
    public CustomPopupWindow(final Builder builder) {
        //初始化属性
        Activity activity = builder.activity;
        // Inflating with a null parent means the popup's size comes only from the builder's width
        // and height.
        contentView = View.inflate(activity, builder.contentViewId, null);
        mPopupWindow = new PopupWindow(contentView,
                builder.width,
                builder.height,
                builder.focused);
        mPopupWindow.setOutsideTouchable(builder.outSideCancel);
        // A transparent background gives the window a background drawable without drawing anything
        // visible.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopupWindow.setAnimationStyle(builder.animStyle);

        // A caller listener and dimming are mutually exclusive. When a listener is set,
        // isActivityDim is ignored and the activity is never dimmed.
        if (builder.mOnDismissListener != null) {
            mPopupWindow.setOnDismissListener(builder.mOnDismissListener);
        } else if (builder.isActivityDim) {
            // 弹出时使Activity变暗，消失时恢复
            final Window window = activity.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Dimming starts here at construction, before any show call, and lasts until the popup
            // is dismissed.
            attributes.alpha = 0.5F;
            window.setAttributes(attributes);
            // This listener is the only thing that restores the alpha to 1.0. Replacing it via
            // setOnDismissListener leaves the activity dimmed after dismissal.
            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams params = window.getAttributes();
                    params.alpha = 1.0F;
                    window.setAttributes(params);
                }
            });
        }
    }


    /**
     * 关闭popupWindow
     */
    public void dismiss() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }


    /**
     * 通过ViewId获取布局文件中的控件
     *
     * @param viewId 控件id
     * @param <T>    View的子类，获取一个指定的控件View
     * @return 相应的控件
     */
    public <T extends View> T findViewById(int viewId) {
        if (mPopupWindow != null) {
            // Searches only the inflated content view, not the activity.
            return contentView.findViewById(viewId);
        }
        return null;
    }

    /**
     * 布尔值，PopupWindow是否正在显示
     *
     * @return true是显示中，否则false
     */
    public boolean isShowing() {
        // No null check, unlike the other methods; the constructor always assigns the window.
        return mPopupWindow.isShowing();
    }

    /**
     * 设置消失监听
     *
     * @param listener 消失事件的监听
     * @return PopWindow
     */
    public CustomPopupWindow setOnDismissListener(
            PopupWindow.OnDismissListener listener) {
        if (mPopupWindow != null) {
            // Replaces any listener set by the constructor, including the dim-restoring one.
            mPopupWindow.setOnDismissListener(listener);
            return this;
        }
        return null;
    }

    /**
     * 以PopupWindow弹出的View的左下角为对齐点
     *
     * @param anchor  控件
     * @param xOff    x轴偏移量
     * @param yOff    y轴偏移量
     * @param heightMax 设置Popupwindow弹出的view高度最大到anchor下面，其余部分遮盖住
     * @return PopupWindow
     */
    public CustomPopupWindow showAsDropDown(final View anchor, boolean heightMax, final int xOff, final int yOff) {
        // Height limiting applies only when requested and on API 24 or higher; on older versions
        // the builder height stays.
        if (heightMax && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            // The popup fills from the anchor's visible bottom to the screen bottom. For example,
            // a screen height of 1920 and rect.bottom of 400 give h = 1520.
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            mPopupWindow.setHeight(h);
        }
        // Posting defers the show until the anchor's queue runs, after any pending layout, so the
        // call can come before the anchor is attached.
        anchor.post(new Runnable() {
            @Override
            public void run() {
                mPopupWindow.showAsDropDown(anchor, xOff, yOff);
            }
        });
        // Returns this immediately; the popup is not yet showing when the method returns.
        return this;
    }


    /**
     * 相对父控件的位置（例如正中央位置Gravity.CENTER，下方Gravity.BOTTOM等），可以设置偏移或无偏移
     *
     * @param parent  父控件
     * @param gravity PopupWindow的Gravity
     * @param x       x轴偏移量
     * @param y       y轴偏移量
     * @return PopupWindow
     */
    public CustomPopupWindow showAtLocation(final View parent, final int gravity, final int x, final int y) {
        if (mPopupWindow != null) {
            // Same deferral as showAsDropDown; isShowing stays false until the posted runnable has
            // run.
            parent.post(new Runnable() {
                @Override
                public void run() {
                    mPopupWindow.showAtLocation(parent, gravity, x, y);
                }
            });
            return this;
        }
        return null;
    }


    /**
     * Defaults are WRAP_CONTENT for both sizes, focusable, dismissed by outside taps, animStyle 0
     * and no dimming. contentViewId has no default and must be set before builder().
     */
    public static class Builder {

        //上下文对象
        private Activity activity;
        private PopupWindow.OnDismissListener mOnDismissListener;
        private boolean isActivityDim;
        //布局View id
        private int contentViewId;
        //布局View高宽
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        //是否获取焦点
        private boolean focused = true;
        //点击外部是否消失
        private boolean outSideCancel = true;
        //动画样式
        private int animStyle;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /**
         * Each call creates a new popup with a freshly inflated content view, and applies dimming
         * again if it is enabled.
         */
        public CustomPopupWindow builder() {
            return new CustomPopupWindow(this);
        }

        /**
         * 设置宽
         */
        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        /**
         * 设置高
         */
        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        /**
         * 设置焦点
         */
        public Builder setFocused(boolean focused) {
            this.focused = focused;
            return this;
        }

        /**
         * 外部点击是否可取消
         */
        public Builder setOutSideCancel(boolean outSideCancel) {
            this.outSideCancel = outSideCancel;
            return this;
        }

        /**
         * 设置动画
         */
        public Builder setAnimationStyle(int animStyle) {
            this.animStyle = animStyle;
            return this;
        }

        /**
         * 设置布局
         */
        public Builder setContentView(int contentViewId) {
            this.contentViewId = contentViewId;
            return this;
        }

        /**
         * 设置Popup消失监听
         */
        public Builder setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
            this.mOnDismissListener = onDismissListener;
            return this;
        }

        /**
         * 设置弹出时是否使Activity背景变暗
         */
        public Builder setActivityDim(boolean isActivityDim) {
            this.isActivityDim = isActivityDim;
            return this;
        }

    }


}
