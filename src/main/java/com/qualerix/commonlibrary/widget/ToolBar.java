/*
 * Wraps an AppCompat Toolbar that holds three child containers, left, middle and right, and offers
 * a chained Builder to fill and style them. Creating the Builder installs the Toolbar as the
 * support action bar when the context is an AppCompatActivity, hides the stock title, and puts a
 * back button in the left container that finishes the Activity. Title, left and right content are
 * each found by a tag in their container and built on first use, so later calls edit the same
 * view. Title color, size and listener live in fields and are reapplied whenever the title view is
 * rebuilt.
 */
package com.qualerix.commonlibrary.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.qualerix.commonlibrary.R;

/**
 * Holds only the context and the Builder that made it; newBuilder is its single operation.
 */
public class ToolBar {

    private Context context;
    private Builder builder;

    public ToolBar(Context context, Builder builder) {
        this.context = context;
        this.builder = builder;
    }

    public static class Builder {
        /**
         * Public so outside code can find the title TextView with findViewWithTag on the middle
         * container.
         */
        public static final String TITLE_TAG = "title_tag";
        private static final String LEFT_TAG = "left_tag";
        private static final String RIGHT_TAG = "right_tag";
        private String title;
        /**
         * Title defaults are black text at 18, which TextView.setTextSize(float) reads as sp.
         */
        private int titleColor = Color.BLACK;
        private float titleSize = 18;
        private Context context;
        private Toolbar toolbar;
        private ViewGroup toolbarLeft, toolbarMid, toolbarRight;
        /**
         * Cached result of create, so repeated calls return one ToolBar.
         */
        private ToolBar toolBar;
        /**
         * Kept in a field so every rebuild of the title view reruns the caller's customizing.
         */
        private ResetTitleListener initTitleListener;

        /**
         * Both fields must be set before initToolbar, which reads them.
         */
        public Builder(@NonNull Context context, @NonNull Toolbar toolbar) {
            this.context = context;
            this.toolbar = toolbar;
            initToolbar();
        }

        private void initToolbar() {
            // Precondition: the Toolbar's layout must contain these three IDs as ViewGroups; a
            // missing one leaves its field null, and every later call that uses it throws a
            // NullPointerException.
            toolbarLeft = toolbar.findViewById(R.id.toolbar_left);
            toolbarMid = toolbar.findViewById(R.id.toolbar_mid);
            toolbarRight = toolbar.findViewById(R.id.toolbar_right);

            // Turning off the action bar's own title leaves the middle container as the only title
            // shown.
            if (context instanceof AppCompatActivity) {
                ((AppCompatActivity) context).setSupportActionBar(toolbar);
                ((AppCompatActivity) context).getSupportActionBar().setDisplayShowTitleEnabled(false);
            }
            // Default back navigation: clicking the back ImageView finishes the Activity, and does
            // nothing when the context is not an Activity.
            resetToolBarLeft((container, navigateBack) -> navigateBack.setOnClickListener(v -> { if (context instanceof Activity) ((Activity) context).finish(); }));
        }

        private TextView resetTitleView() {
            // Reuses a title already in the middle container; otherwise a new TextView is built
            // but not attached here, which only setTitle does.
            TextView titleView = toolbarMid.findViewWithTag(TITLE_TAG);
            if (titleView == null) {
                titleView = new TextView(context);
                titleView.setTag(TITLE_TAG);
            }
            titleView.setText(title);
            titleView.setTextColor(titleColor);
            titleView.setTextSize(titleSize);
            titleView.setGravity(Gravity.CENTER);
            titleView.getPaint().setFakeBoldText(true);
            // Runs after the defaults so the listener can override any of them, even on a detached
            // view.
            if (initTitleListener != null) {
                initTitleListener.onResetTitle(toolbarMid, titleView);
            }
            return titleView;
        }

        private View resetToolBarLeft(@Nullable ResetToolBarLeftListener listener) {
            View toolBarLeftView = toolbarLeft.findViewWithTag(LEFT_TAG);
            if (toolBarLeftView == null) {
                // Inflating with a null parent drops the XML root's layout params, so
                // setToolbarLeft adds the view with the container's defaults. The tag lets later
                // calls reuse it.
                toolBarLeftView = LayoutInflater.from(context).inflate(R.layout.toolbar_left, null);
                toolBarLeftView.setTag(LEFT_TAG);
                setToolbarLeft(toolBarLeftView);
            }
            // Precondition: toolbar_left must contain navigate_back, or the listener receives
            // null.
            ImageView navigateBack = toolBarLeftView.findViewById(R.id.navigate_back);
            if (listener != null) {
                listener.onResetLeft(toolbarLeft, navigateBack);
            }
            return toolBarLeftView;
        }

        private View resetToolBarRight(@Nullable ResetToolbarRightListener listener) {
            // The right view is inflated only on the first right-side setter or reset call, so the
            // right container stays empty until then. Later calls find it by tag and edit the same
            // view, so icon, text, color and size settings accumulate.
            View toolbarRightView = toolbarRight.findViewWithTag(RIGHT_TAG);
            if (toolbarRightView == null) {
                toolbarRightView = LayoutInflater.from(context).inflate(R.layout.toolbar_right, null);
                toolbarRightView.setTag(RIGHT_TAG);
                setToolbarRight(toolbarRightView);
            }
            ImageView toolbarRightIcon = toolbarRightView.findViewById(R.id.icon_right);
            TextView toolbarRightTitle = toolbarRightView.findViewById(R.id.title_right);

            if (listener != null) {
                listener.onResetToolbarRight(toolbarRight, toolbarRightTitle, toolbarRightIcon);
            }
            return toolbarRightView;
        }

        public Builder setTitle(@StringRes int resId) {
            setTitle(context.getString(resId));
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            // Because the container is cleared first, resetTitleView finds no child title and
            // builds a fresh TextView, which also replaces any view set through setToolbarMid.
            toolbarMid.removeAllViews();
            // Wrap width plus full height, together with the text's center gravity, keeps the
            // title vertically centered.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            toolbarMid.addView(resetTitleView(), params);
            return this;
        }

        public Builder setTitleColor(@ColorInt int titleColor) {
            this.titleColor = titleColor;
            // Before setTitle has run, this styles only a detached view; the stored color reaches
            // the visible title when setTitle adds it.
            resetTitleView();
            return this;
        }

        public Builder setTitleSize(float titleSize) {
            this.titleSize = titleSize;
            // Same rule as the color: the size in sp is stored and applied to the visible title
            // once setTitle has attached one.
            resetTitleView();
            return this;
        }

        public Builder setToolbarBackgroundColor(@ColorInt int color) {
            toolbar.setBackgroundColor(color);
            return this;
        }

        public Builder setToolbarGone(boolean visible) {
            // true makes the bar VISIBLE and false makes it GONE; the shadow view follows the same
            // flag.
            toolbar.setVisibility(visible ? View.VISIBLE : View.GONE);
            setShadowGone(visible);
            return this;
        }

        public Builder setShadowGone(boolean visible) {
            // The shadow is looked up by iv_shadow in the Activity's whole view tree. It is
            // skipped when the context is not an Activity or no such view exists.
            if (context instanceof Activity) {
                View ivShadow = ((Activity) context).findViewById(R.id.iv_shadow);
                if (ivShadow != null) {
                    ivShadow.setVisibility(visible ? View.VISIBLE : View.GONE);
                }
            }
            return this;
        }

        public Builder setToolbarLeft(View view) {
            // Also removes the default back button along with its finish-on-click behavior.
            toolbarLeft.removeAllViews();
            toolbarLeft.addView(view);
            return this;
        }

        public Builder setToolbarLeftGone(boolean visible) {
            toolbarLeft.setVisibility(visible ? View.VISIBLE : View.GONE);
            return this;
        }

        public Builder setToolbarLeftOffset(int pixel) {
            // Precondition: the container's layout params must be Toolbar.LayoutParams, as for a
            // direct child of the Toolbar, or the cast throws ClassCastException. The margin is in
            // pixels.
            Toolbar.LayoutParams layoutParams = (Toolbar.LayoutParams) toolbarLeft.getLayoutParams();
            layoutParams.leftMargin = pixel;
            toolbarLeft.setLayoutParams(layoutParams);
            return this;
        }

        public Builder setToolbarLeftVisible(boolean visible) {
            // INVISIBLE keeps the container's space in the layout, while the Gone variant releases
            // it.
            toolbarLeft.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
            return this;
        }

        public Builder setToolbarMid(View view) {
            toolbarMid.removeAllViews();
            toolbarMid.addView(view);
            return this;
        }

        public Builder setToolbarMidGone(boolean visible) {
            toolbarMid.setVisibility(visible ? View.VISIBLE : View.GONE);
            return this;
        }

        public Builder setToolbarMidGravity(int gravity) {
            // Carries the same layout-params cast precondition as the offset setters; gravity
            // positions the middle container inside the Toolbar.
            Toolbar.LayoutParams layoutParams = (Toolbar.LayoutParams) toolbarMid.getLayoutParams();
            layoutParams.gravity = gravity;
            toolbarMid.setLayoutParams(layoutParams);
            return this;
        }

        public Builder setToolbarMidVisible(boolean visible) {
            toolbarMid.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
            return this;
        }

        public Builder setToolbarRight(View view) {
            toolbarRight.removeAllViews();
            toolbarRight.addView(view);
            return this;
        }

        public Builder setToolbarRightGone(boolean visible) {
            toolbarRight.setVisibility(visible ? View.VISIBLE : View.GONE);
            return this;
        }

        public Builder setToolbarRightListener(View.OnClickListener listener) {
            // The listener covers the whole right container, not only the icon or text inside it.
            toolbarRight.setOnClickListener(listener);
            return this;
        }

        public Builder setToolbarRightOffset(int pixel) {
            Toolbar.LayoutParams layoutParams = (Toolbar.LayoutParams) toolbarRight.getLayoutParams();
            layoutParams.rightMargin = pixel;
            toolbarRight.setLayoutParams(layoutParams);
            return this;
        }

        public Builder setToolbarRightVisible(boolean visible) {
            toolbarRight.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
            return this;
        }

        public Builder setTitleResetListener(ResetTitleListener listener) {
            this.initTitleListener = listener;
            // The listener runs once right away and again on every later title rebuild.
            resetTitleView();
            return this;
        }

        public Builder setToolBarRightResetListener(ResetToolbarRightListener listener) {
            // Unlike the title listener, this one is not stored: it runs once on the current right
            // view.
            resetToolBarRight(listener);
            return this;
        }

        public Builder setDisplayHomeAsUpEnabled(boolean displayHomeAsUpEnabled) {
            if (context instanceof AppCompatActivity) {
                // The support action bar is null when the Activity never set one; the call is then
                // skipped.
                if (((AppCompatActivity) context).getSupportActionBar() != null) {
                    ((AppCompatActivity) context).getSupportActionBar().setDisplayHomeAsUpEnabled(displayHomeAsUpEnabled);
                }
            }
            return this;
        }

        public Builder setNavigationOnClickListener(View.OnClickListener listener) {
            // This is the Toolbar's own navigation button, separate from the back ImageView in the
            // left container.
            toolbar.setNavigationOnClickListener(listener);
            return this;
        }

        public Builder setRightIcon(@DrawableRes int resId) {
            resetToolBarRight((container, titleView, iconView) -> {
                // Each right-side setter forces only its own view VISIBLE, so setting a title
                // leaves the icon's visibility as the inflated layout defines it.
                iconView.setImageResource(resId);
                iconView.setVisibility(View.VISIBLE);
            });
            return this;
        }

        public Builder setRightTitle(@StringRes int resId) {
            resetToolBarRight((container, titleView, iconView) -> {
                titleView.setText(resId);
                titleView.setVisibility(View.VISIBLE);
            });
            return this;
        }

        public Builder setRightTitle(String title) {
            resetToolBarRight((container, titleView, iconView) -> {
                titleView.setText(title);
                titleView.setVisibility(View.VISIBLE);
            });
            return this;
        }

        public Builder setRightTitleBold() {
            resetToolBarRight((container, titleView, iconView) -> {
                // Keeps the current typeface and adds bold to it.
                titleView.setTypeface(titleView.getTypeface(), Typeface.BOLD);
                titleView.setVisibility(View.VISIBLE);
            });
            return this;
        }

        public Builder setRightTitleColor(@ColorRes int colorId) {
            resetToolBarRight((container, titleView, iconView) -> {
                // The color resource is resolved to a color int at call time against the Builder's
                // context.
                titleView.setTextColor(ContextCompat.getColor(context, colorId));
                titleView.setVisibility(View.VISIBLE);
            });
            return this;
        }

        public Builder setRightTitleSize(float fontSize) {
            // Defaults to sp, so the size scales with the user's font-size setting.
            return setRightTitleSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        }

        public Builder setRightTitleSize(int unit, float fontSize) {
            resetToolBarRight((container, titleView, iconView) -> {
                titleView.setTextSize(unit, fontSize);
                titleView.setVisibility(View.VISIBLE);
            });
            return this;
        }

        public ToolBar create() {
            // Only the first call constructs a ToolBar, which keeps a reference back to this
            // Builder.
            if (toolBar == null) {
                toolBar = new ToolBar(context, this);
            }
            return toolBar;
        }

        public interface ResetTitleListener {
            void onResetTitle(ViewGroup toolbarMid, TextView title);
        }

        public interface ResetToolBarLeftListener {
            void onResetLeft(ViewGroup toolbarLeft, ImageView navigateBack);
        }

        public interface ResetToolbarRightListener {
            void onResetToolbarRight(ViewGroup toolbarRight, TextView titleRight, ImageView iconRight);
        }
    }

    /**
     * Returns the Builder that created this ToolBar rather than a new one, so its setters change
     * the same Toolbar views.
     */
    public Builder newBuilder() {
        return builder;
    }
}
