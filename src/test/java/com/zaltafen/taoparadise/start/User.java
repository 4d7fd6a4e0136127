package com.zaltafen.taoparadise.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.api.ApiClient;
import com.zaltafen.taoparadise.api.ApiService;
import com.zaltafen.taoparadise.bean.LoginBean;
import com.zaltafen.taoparadise.bean.LoginRequestBean;
import com.zaltafen.taoparadise.ui.login.LoginActivity;
import com.zaltafen.taoparadise.user.UserManager;

import backend.BackendServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/**
 * What a user does with the app under Robolectric, and the host's part of it: Robolectric records
 * the activities the app starts, and this opens them, as the system would.
 */
public final class User {

    /** Runs the main looper until what is asked for is there (non-null, or true): the app's requests run on other threads. */
    public static <T> T await(Supplier<T> what) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = what.get();
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            SystemClock.sleep(20);
        }
    }

    /** Lets the app's pending requests and posts run for a while. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(20);
        }
    }

    /** The next activity the app starts, if it is its login screen (route /app/login). */
    public static Intent loginAsked() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next != null && LoginActivity.class.getName().equals(next.getComponent().getClassName()) ? next : null;
    }

    /** Taps the launcher icon: opens the manifest's launcher activity. */
    public static FragmentActivity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return open(launcher);
    }

    /** The next activity the app starts, opened. */
    public static FragmentActivity follow() {
        return open(await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()));
    }

    @SuppressWarnings("unchecked")
    public static FragmentActivity open(Intent intent) {
        try {
            // as on a phone, only what the manifest declares opens; an alias opens its target activity
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            if (info == null) {
                throw new AssertionError("no activity in the manifest resolves " + intent);
            }
            String name = info.activityInfo.targetActivity != null ? info.activityInfo.targetActivity : info.activityInfo.name;
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
            return (FragmentActivity) Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static DialogFragment dialog(FragmentActivity activity) {
        return await(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                    return (DialogFragment) f;
                }
            }
            return null;
        });
    }

    /** The first view of this type in the tree under view, or null. */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** MainActivity's bottom tabs: the TabLayout beside its content (tab fragments hold TabLayouts with the same id). */
    public static TabLayout bottomTabs(Activity main) {
        ViewGroup root = (ViewGroup) main.findViewById(R.id.content).getParent();
        return (TabLayout) root.getChildAt(root.getChildCount() - 1);
    }

    /** A finger down and up on the middle of a view. */
    public static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts a user sees in a window: shown, on screen, not empty. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0) {
            texts.add(((TextView) view).getText().toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /**
     * Logs in by SMS code through the app's api layer, and keeps the result as the login screen
     * does (LoginResultHandler.saveLoginInfo: user info, secret key, then the token).
     */
    public static void login(BackendServer backend, String phone) {
        ApiService api = ApiClient.getInstance().getApiService();
        api.sendCaptchaToMobile(phone, "login").blockingGet();
        LoginRequestBean request = new LoginRequestBean();
        request.setLoginType("mobile");
        request.setMobile(phone);
        request.setCode(backend.smsCode(phone));
        LoginBean login = api.login(request).blockingGet().getData();
        UserManager.getInstance().setUserInfo(login.getUserInfoBean());
        UserManager.getInstance().setSecretKey(login.getUserInfoBean().getSecretKey());
        UserManager.getInstance().login(login.getAuth());
    }
}
