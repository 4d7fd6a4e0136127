/*
 * Decides whether an ARouter navigation continues or is stopped by a slide dialog. intercept saves
 * the postcard and callback in a singleton, then asks the setting API for a flag. Only a
 * successful Boolean false shows the dialog; anything else continues. The dialog loads a weighted
 * random slide URL in a WebFragment. The outcome comes from onResult or from a dismissal not made
 * by dismissDialog. Each resolution nulls callback, so one pending navigation gets one outcome. A
 * new intercept overwrites the saved pair.
 */
package com.zaltafen.taoparadise.ui.reward;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.qualerix.baselibrary.feed.bean.channel.WebChannelBean;
import com.qualerix.commonlibrary.util.ActivityUtils;
import com.qualerix.commonlibrary.util.ScreenUtils;
import com.qualerix.commonlibrary.util.TextHelper;
import com.zaltafen.taoparadise.MyApplication;
import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.ad.AdDialogManager;
import com.zaltafen.taoparadise.config.ConfigService;
import com.zaltafen.taoparadise.config.ConfigServiceImpl;
import com.zaltafen.taoparadise.config.ConfigUtils;
import com.zaltafen.taoparadise.api.setting.SettingApi;
import com.zaltafen.taoparadise.api.setting.SettingApiImpl;
import com.zaltafen.taoparadise.user.UserManager;
import com.zaltafen.taoparadise.bean.SlideBean;
import com.zaltafen.taoparadise.bean.config.ConfigBean100137;
import com.zaltafen.taoparadise.web.WebFragment;
import com.zaltafen.taoparadise.widget.SureDialog;

import java.util.List;
import java.util.Random;

/**
 * 机型拦截
 */
public class SlideInterceptor {

    private SettingApi machineCheckModel = new SettingApiImpl();
    private ConfigService configModel = new ConfigServiceImpl();
    /**
     * Pending navigation callback, set to null after onContinue or onInterrupt.
     */
    private InterceptorCallback callback;
    private Postcard postcard;
    /**
     * Non-null only while a dialog shown by this class is open, which is what the dismiss listener
     * checks.
     */
    private SureDialog dialog;
    private WebFragment webFragment;
    /**
     * Fixed at class load: screen width minus 33 dp on each side.
     */
    public static final int DIALOG_WIDTH = ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(33.0F) * 2;

    private static class Holder {
        private final static SlideInterceptor INSTANCE = new SlideInterceptor();
    }

    public static SlideInterceptor getInstance() {
        return Holder.INSTANCE;
    }

    private SlideInterceptor() {
    }

    public void intercept(Postcard postcard, InterceptorCallback callback) {
        this.postcard = postcard;
        this.callback = callback;
        machineCheckModel.checkFlag(UserManager.getInstance().getUserInfo().getId(), (success, bean, response, e) -> {
            // True only for a non-null Boolean false. A true flag, a null bean or a failed request
            // all continue.
            boolean validate = bean != null && bean.booleanValue() == false;
            if (success && validate) {
                showSlideIfConfigured();
            } else {
                continueNavigation();
            }
        });
    }

    /**
     * Boolean true continues and false interrupts. Any other value, null included, continues.
     */
    public void onResult(Object obj) {
        if (obj instanceof Boolean) {
            boolean result = (boolean) obj;
            if (result) {
                continueNavigation();
            } else {
                interrupt();
            }
        } else {
            continueNavigation();
        }
    }

    private void showSlideIfConfigured() {
        // Only the config's presence is checked here; pickWeightedSlide reads it again.
        ConfigBean100137 config = (ConfigBean100137) ConfigUtils.getConfig("100137");
        if (config != null) {
            showSlideDialog();
        } else {
            configModel.fetchConfigs((configs, e) -> {
                ConfigBean100137 config1 = (ConfigBean100137) ConfigUtils.getConfig("100137");
                if (config1 != null) {
                    showSlideDialog();
                } else {
                    // If config is still missing after the fetch, navigation goes on without a
                    // dialog.
                    continueNavigation();
                }
            }, "100137");
        }
    }

    /**
     * Returns null when config is missing, the list is empty or the total weight is 0 or less.
     * With weights 1 and 3, the total is 4: a draw of 0 picks the first, and draws 1 to 3 pick the
     * second. A weight-0 entry is never picked.
     */
    private SlideBean pickWeightedSlide() {
        ConfigBean100137 config = (ConfigBean100137) ConfigUtils.getConfig("100137");
        if (config == null) {
            return null;
        }
        List<SlideBean> slideList = config.getSlide();
        if (slideList == null || slideList.size() == 0) {
            return null;
        }
        int totalWeight = 0;
        for (SlideBean slide : slideList) {
            totalWeight += slide.getWeight();
        }
        if (totalWeight <= 0) {
            return null;
        }
        int random = new Random().nextInt(totalWeight);
        int accumulated = 0;
        for (SlideBean slide : slideList) {
            accumulated += slide.getWeight();
            if (random < accumulated) {
                return slide;
            }
        }
        return null;
    }

    /**
     * callback is cleared once resolved, so the dialog's later dismiss cannot interrupt again.
     */
    private void interrupt() {
        if (callback != null) {
            callback.onInterrupt(null);
            callback = null;
        }
        dismissDialog();
    }

    /**
     * A second call, or one made with no postcard, only dismisses the dialog.
     */
    private void continueNavigation() {
        if (callback != null && postcard != null) {
            callback.onContinue(postcard);
            callback = null;
        }
        dismissDialog();
    }

    private void dismissDialog() {
        if (dialog != null) {
            // Cleared first: the dismiss listener runs inside dismissAllowingStateLoss.
            SureDialog old = dialog;
            dialog = null;
            old.dismissAllowingStateLoss();
        }
    }

    /**
     * Shows the slide only when the top activity is a live FragmentActivity; otherwise the
     * navigation is interrupted.
     */
    private void showSlideDialog() {
        Activity topActivity = MyApplication.getInstance().getTopActivity();
        if (topActivity instanceof FragmentActivity && ActivityUtils.isActivityAlive(topActivity)) {
            SlideBean slide = pickWeightedSlide();
            // A missing slide or an empty URL lets the navigation through.
            if (slide == null || TextHelper.isEmpty(slide.getUrl())) {
                continueNavigation();
                return;
            }
            // Closes an earlier dialog first. Because dismissDialog nulls the field before
            // dismissing, that old dialog's listener does not interrupt.
            dismissDialog();
            SureDialog.Builder builder = new SureDialog.Builder((FragmentActivity) topActivity)
                    .setView(R.layout.dialog_slide, (fragment, view) -> {
                        View flLayout = view.findViewById(R.id.fl_layout);
                        ViewGroup.LayoutParams flLayoutParams = flLayout.getLayoutParams();
                        // Height 0 means 240 dp; otherwise the slide's value, such as 300, is
                        // converted with dpToPx.
                        flLayoutParams.height = ScreenUtils.dpToPx(slide.getHeight() == 0 ? 240.0F : slide.getHeight());
                        flLayout.setLayoutParams(flLayoutParams);
                        WebChannelBean bean = new WebChannelBean();
                        bean.setUrl(slide.getUrl());
                        webFragment = WebFragment.newInstance(bean);
                        FragmentManager fragmentManager = fragment.getChildFragmentManager();
                        // Uses the dialog's child fragment manager, so the page is added inside
                        // the dialog's fl_layout container.
                        fragmentManager.beginTransaction()
                                .add(R.id.fl_layout, webFragment)
                                .commitAllowingStateLoss();
                    })
                    .setWidth(DIALOG_WIDTH)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    // dismissDialog clears the field before it dismisses, so only a dismissal that
                    // does not come from it interrupts.
                    .setOnDismissListener((fragment, v) -> {
                        if (dialog != null) {
                            interrupt();
                        }
                    })
                    .setBtnShow(false);
            // The listener above checks this field, so it must hold the shown dialog.
            dialog = AdDialogManager.getInstance().showDialog(builder);
        } else {
            interrupt();
        }
    }
}
