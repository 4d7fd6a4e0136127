package com.zaltafen.taoparadise.web;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.qualerix.commonlibrary.util.cache.CacheManager;
import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.start.User;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.DWebView;

/** The steps of this area's tests: the app's start to its main screen, and a page's side of the DSBridge. */
final class Page {

    private Page() {
    }

    /** Launcher, first-run consent, main screen. */
    static FragmentActivity start() {
        CacheManager.getInstance().remove("user_privacy_policy_tip");
        FragmentActivity splash = User.launch();
        User.tap(User.dialog(splash).getDialog().findViewById(R.id.tv_sure));
        return User.follow();
    }

    /** The web view an activity shows. */
    static DWebView webView(Activity activity) {
        return webView(activity.getWindow().getDecorView());
    }

    static DWebView webView(View root) {
        return User.await(() -> User.find(root, DWebView.class));
    }

    /** The text of the last toast shown (the app's toasts are TextViews of their own). */
    static String toast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        return toast == null ? null : toast.getView() instanceof android.widget.TextView
                ? ((android.widget.TextView) toast.getView()).getText().toString() : org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** What the page's dsBridge script does for dsBridge.call("namespace.method", arg): the answer {code, data}. */
    static JSONObject call(DWebView web, String method, Object arg) {
        try {
            DWebView.Bridge bridge = (DWebView.Bridge) shadowOf(web).getJavascriptInterface("_dsbridge");
            JSONObject answer = new JSONObject(bridge.call(method, new JSONObject().put("data", arg).toString()));
            User.settle(100);
            return answer;
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
    }
}
