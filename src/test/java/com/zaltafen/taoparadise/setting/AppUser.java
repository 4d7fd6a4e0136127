package com.zaltafen.taoparadise.setting;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.api.ApiClient;
import com.zaltafen.taoparadise.bean.UserInfoBean;
import com.zaltafen.taoparadise.start.AppTest;
import com.zaltafen.taoparadise.start.User;
import com.zaltafen.taoparadise.user.UserManager;

import backend.BackendServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** A user of the settings and profile screens, from the launcher against the backend replacement. */
abstract class AppUser extends AppTest {

    /** Launcher, consent, main screen. */
    FragmentActivity main() {
        FragmentActivity splash = User.launch();
        User.tap(User.dialog(splash).getDialog().findViewById(R.id.tv_sure));
        return User.follow();
    }

    /** Logged in as phone, the mine tab of the main screen, once it shows the user. */
    FragmentActivity mine(String phone) {
        User.login(backend, phone);
        FragmentActivity main = main();
        User.tap(User.bottomTabs(main).getTabAt(4).view);
        String name = UserManager.getInstance().getUserInfo().getNickName();
        User.await(() -> User.texts(main.getWindow().getDecorView()).contains(name));
        drainStarted();
        return main;
    }

    /** Forgets the activities started so far (what the main screen opened meanwhile is not followed here). */
    static void drainStarted() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
    }

    /** The next activity the app starts, opened, with its controller (to pause, resume, finish). */
    @SuppressWarnings("unchecked")
    static <A extends Activity> ActivityController<A> next(Class<A> type) {
        Intent intent = User.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        org.junit.Assert.assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : toast.getView() == null ? ShadowToast.getTextOfLatestToast()
                : ((TextView) toast.getView()).getText().toString();
    }

    /** The signed-in user as the server has it now. */
    static UserInfoBean serverUser() {
        return ApiClient.getInstance().getApiService().getUserInfo().blockingGet().getData();
    }

    /** The server's errCode for the profile asked with token. */
    static int infoCode(String token) throws Exception {
        Request request = new Request.Builder().url("http://" + BackendServer.HOST + "/account/account/info")
                .header("Authorization", token).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return new ObjectMapper().readTree(response.body().string()).path("errCode").asInt();
        }
    }
}
