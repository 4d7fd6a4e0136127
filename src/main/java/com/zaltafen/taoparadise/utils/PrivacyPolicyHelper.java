/*
 * Gates app start on privacy consent. checkPolicy calls the callback at once when consent is
 * already stored; otherwise it shows a dialog whose text links to the privacy policy and user
 * agreement pages. Agreeing stores the consent flag and calls the callback. Declining shows a
 * second dialog, where agreeing does the same and declining finishes the activity and kills the
 * process, so the callback never runs. Links in the first dialog pass the constructor's url as
 * their source, while those in the second pass "home".
 */
package com.zaltafen.taoparadise.utils;

import android.os.Process;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.qualerix.commonlibrary.dialog.CancelSureDialog;
import com.qualerix.commonlibrary.util.cache.CacheManager;
import com.zaltafen.taoparadise.MyApplication;
import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.constant.UrlConfig;
import com.zaltafen.taoparadise.ui.schema.RouteNavigator;

public class PrivacyPolicyHelper {
    private FragmentActivity activity;
    private CacheManager storage;
    private FinishCallback callback;
    /**
     * Source passed with each link opened from the first dialog.
     */
    private String url;

    public PrivacyPolicyHelper(FragmentActivity activity, String url, FinishCallback callback) {
        storage = CacheManager.getInstance();
        this.activity = activity;
        this.url = url;
        this.callback = callback;
    }

    private void showPolicyDialog() {
        String textMsg = activity.getString(R.string.content_user_privacy_policy_tip);

        // Fixed character offsets into the string resource: each link covers six characters, here
        // [52, 58) and [59, 65). Any text change or translation must keep the link words at these
        // positions, and a string shorter than 65 characters makes setSpan throw.
        int policyIndexStart = 52;
        int policyIndexEnd = policyIndexStart + 6;
        int argeementIndexStart = 59;
        int argeementIndexEnd = argeementIndexStart + 6;

        SpannableString content = new SpannableString(textMsg);
        // Opens the privacy policy page; the second span opens the agreement page.
        content.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                RouteNavigator.openWebUrlWithFrom(UrlConfig.getPrivacyPolicyUrl(), url);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Links take the primary color without the default underline.
                ds.setColor(ContextCompat.getColor(MyApplication.getAppContext(), R.color.primary));
                ds.setUnderlineText(false);
            }

        }, policyIndexStart, policyIndexEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        content.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                RouteNavigator.openWebUrlWithFrom(UrlConfig.getAgreementUrl(), url);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(MyApplication.getAppContext(), R.color.primary));
                ds.setUnderlineText(false);
            }

        }, argeementIndexStart, argeementIndexEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        CancelSureDialog.Builder builder = new CancelSureDialog.Builder(activity);
        builder.setTitleRes(R.string.title_user_privacy_policy);
        builder.setContent(content);
        builder.setNegativeTextRes(R.string.not_agree);
        builder.setPositiveTextRes(R.string.agree);
        // Neither the back key nor a tap outside closes the dialog, so the user must pick a
        // button.
        builder.setCancelable(false);
        builder.setCanceledOnTouchOutside(false);
        builder.setCreateViewListener(content_view -> {
            TextView tip_txt = content_view.findViewById(R.id.tv_content);
            // Without LinkMovementMethod, the ClickableSpans receive no taps.
            tip_txt.setMovementMethod(LinkMovementMethod.getInstance());
            // A transparent highlight hides the pressed background that a tapped link would
            // otherwise get.
            tip_txt.setHighlightColor(ContextCompat.getColor(activity, com.lordara.readsdk.R.color.transparent));
            tip_txt.setGravity(Gravity.START);
        });
        builder.setNegativeListener((fragment, view) -> {
            // Declining leads to a second chance rather than straight to exit.
            showExitDialog();
        });
        builder.setPositiveListener((fragment, view) -> {
            markAgreed();
        });
        builder.show();
    }

    private void showExitDialog() {
        String textMsg = MyApplication.getAppContext().getString(R.string.content_user_privacy_policy_tip_again);

        // Same scheme for the second string, with the links at [53, 59) and [60, 66).
        int policyIndexStart = 53;
        int policyIndexEnd = policyIndexStart + 6;
        int argeementIndexStart = 60;
        int argeementIndexEnd = argeementIndexStart + 6;

        final SpannableString content = new SpannableString(textMsg);
        content.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                RouteNavigator.openWebUrlWithFrom(UrlConfig.getPrivacyPolicyUrl(), "home");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(MyApplication.getAppContext(), R.color.primary));
                ds.setUnderlineText(false);
            }

        }, policyIndexStart, policyIndexEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        content.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                RouteNavigator.openWebUrlWithFrom(UrlConfig.getAgreementUrl(), "home");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(MyApplication.getAppContext(), R.color.primary));
                ds.setUnderlineText(false);
            }

        }, argeementIndexStart, argeementIndexEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        CancelSureDialog.Builder builder = new CancelSureDialog.Builder(activity);
        builder.setTitleRes(R.string.title_user_privacy_policy);
        builder.setContent(content);
        builder.setNegativeTextRes(R.string.not_agree_and_exit);
        builder.setPositiveTextRes(R.string.agree_and_continue);
        builder.setCancelable(false);
        builder.setCanceledOnTouchOutside(false);
        builder.setCreateViewListener(content_view -> {
            TextView tip_txt = content_view.findViewById(R.id.tv_content);
            tip_txt.setMovementMethod(LinkMovementMethod.getInstance());
            tip_txt.setHighlightColor(ContextCompat.getColor(activity, com.lordara.readsdk.R.color.transparent));
            tip_txt.setGravity(Gravity.START);
        });
        builder.setNegativeListener((fragment, view) -> {
            // Finishing first and then killing the process ends the app without calling the
            // callback.
            activity.finish();
            Process.killProcess(Process.myPid());
        });
        builder.setPositiveListener((fragment, view) -> {
            markAgreed();
        });
        builder.show();
    }

    private void markAgreed() {
        // Stored with the same third argument, 3, that checkPolicy passes to get; any non-null
        // stored value counts as consent.
        storage.put("user_privacy_policy_tip", Boolean.TRUE, 3);
        if (callback != null) {
            callback.onFinish();
        }
    }

    /**
     * Entry point: the callback runs synchronously here when consent is already stored, and
     * otherwise runs later from an agree button.
     */
    public void checkPolicy() {
        if (storage.get("user_privacy_policy_tip", 3) == null) {
            showPolicyDialog();
        } else {
            if (callback != null) {
                callback.onFinish();
            }
        }
    }

    /**
     * Called when consent is given or found already stored, never on the exit path.
     */
    public interface FinishCallback {
        void onFinish();
    }
}
