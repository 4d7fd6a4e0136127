/*
 * Each test opens the web screen by router with a URL, takes its DWebView and calls bridge methods
 * through Page.call as page script would. It then checks the answer's code and data, or the side
 * effects: dialogs, toasts, the title, started activities and JavaScript evaluated back into the
 * page. The first test runs logged in and covers the "view", "account" and "game" objects. The
 * second runs without login and checks that unknown methods answer code -1 and that account data
 * is left out.
 */
package com.zaltafen.taoparadise.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.start.AppTest;
import com.zaltafen.taoparadise.start.User;
import com.zaltafen.taoparadise.ui.novel.NovelActivity;
import com.zaltafen.taoparadise.ui.preview.PicturePreviewActivity;
import com.zaltafen.taoparadise.ui.reward.GameRewardVideoActivity;
import com.zaltafen.taoparadise.ui.sign.SignActivity;
import com.zaltafen.taoparadise.user.UserManager;

import backend.BackendServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import wendu.dsbridge.DWebView;

/** A page's calls through the DSBridge to the objects the web screen registers: "view", "account" and "game". */
@RunWith(RobolectricTestRunner.class)
public class JsBridgeTest extends AppTest {

    /**
     * Starts the app to its main screen, then routes to the web screen with the given URL and
     * returns that activity. The caller logs in first when the account answers matter.
     */
    private FragmentActivity page(String url) {
        Page.start();
        ARouter.getInstance().build("/app/web").withString("url", url).navigation();
        return User.follow();
    }

    @Test
    public void pageReadsTheAccountAndDrivesTheScreenAndTheAppsRoutes() throws Exception {
        User.login(backend, "13800000001");
        FragmentActivity page = page("http://127.0.0.1/bonus");
        DWebView web = Page.webView(page);

        // isLogin answers true only because the test logged in before opening the page.
        assertEquals(true, Page.call(web, "account.isLogin", null).get("data"));
        assertEquals(UserManager.getInstance().getToken(), Page.call(web, "account.getAuthorization", null).get("data"));
        assertEquals("10001", Page.call(web, "account.getUserId", null).get("data"));
        assertEquals("10001", Page.call(web, "view.getUid", null).get("data"));
        assertEquals("joy", Page.call(web, "account.getAppId", null).get("data"));
        // signed with the key the login gave
        JSONObject signed = Page.call(web, "account.encryptParasForSign", new JSONObject().put("url", "http://127.0.0.1/biz/my/query").put("method", "GET")).getJSONObject("data");
        assertTrue(signed.toString(), signed.has("signature"));

        // an exchange page asks for a machine's info (type 1 the basic one, else the permanent one): a dialog of its name and costs
        for (Object[] machine : new Object[][]{{1, "Basic mill", "消耗糖果 100"}, {2, "Dividend mill", "消耗糖果 60"}}) {
            Page.call(web, "view.exchange", new JSONObject().put("type", machine[0]));
            // This waits for a showing dialog that holds both texts, so the second iteration
            // cannot match the first machine's dialog while it is still closing.
            Dialog info = User.await(() -> {
                Dialog d = User.dialog(page).getDialog();
                return d.isShowing() && User.texts(d.getWindow().getDecorView()).containsAll(List.of(machine[1], machine[2])) ? d : null;
            });
            // Confirming closes this machine's dialog before the next row asks for its own.
            User.tap(info.findViewById(R.id.btn_confirm));
        }
        // an exchange result of a kind that has no icon is only toasted
        Page.call(web, "view.exchangeCallback", new JSONObject().put("errCode", 0).put("type", "coupon").put("title", "Coupon received"));
        assertEquals("Coupon received", Page.toast());

        Page.call(web, "view.setTitle", "Tasks");
        assertEquals("Tasks", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        Page.call(web, "view.toast", "Done");
        assertEquals("Done", Page.toast());

        // A URL in the app's own scheme is handed to the app router, which starts the sign-in
        // screen.
        Page.call(web, "view.openRouter", "bitwires://taoparadise/app/sign");
        assertTrue(User.follow() instanceof SignActivity);
        Page.call(web, "view.showPhotos", new JSONObject().put("index", 1).put("list", new JSONArray().put("http://127.0.0.1/a.png").put("http://127.0.0.1/b.png")));
        // getNextStartedActivity takes the intent off the started queue, so each check pops one
        // intent in order.
        Intent photos = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PicturePreviewActivity.class.getName(), photos.getComponent().getClassName());
        // Index 1 selects the second of the two photos in the list.
        assertEquals(1, photos.getIntExtra("index", -1));
        Page.call(web, "view.startNovel", null);
        assertEquals(NovelActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // an APK link: the download dialog fetches it (the backend has none) and says it failed
        Page.call(web, "view.downloadApk", new JSONObject().put("url", "http://" + BackendServer.HOST + "/app.apk"));
        User.await(() -> "更新下载失败，请稍后重试".equals(Page.toast()));

        // a game asks for a reward video; the page hears how it ended (the ad stand-in has no ad)
        Page.call(web, "_dsb.dsinit", null);
        Page.call(web, "game.showAd", new JSONObject().put("type", "rewardVideo").put("gameId", "42").put("unitId", "rv1"));
        // The ad screen is started for a result so the web screen can learn how the video ended.
        Intent ad = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(GameRewardVideoActivity.class.getName(), ad.getComponent().getClassName());
        Activity video = User.open(ad);
        User.await(video::isFinishing);
        // Robolectric does not deliver results by itself, so the video's result code and intent
        // are handed back to the page by hand.
        shadowOf(page).receiveResult(ad, shadowOf(video).getResultCode(), shadowOf(video).getResultIntent());
        User.settle(100);
        String script = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(script, script.contains("onAdCompletion") && script.contains("rewardVideo"));
        // The finished video screen set RESULT_FIRST_USER rather than RESULT_OK.
        assertEquals(Activity.RESULT_FIRST_USER, shadowOf(video).getResultCode());
    }

    /**
     * This test never logs in, so the account methods see no user.
     */
    @Test
    public void unknownMethodsFailAndALoggedOutPageGetsNoAccount() throws Exception {
        DWebView web = Page.webView(page("http://127.0.0.1/help"));
        assertEquals(-1, Page.call(web, "view.noSuchMethod", null).getInt("code"));
        // An unregistered namespace fails with the same code -1 as an unknown method.
        assertEquals(-1, Page.call(web, "wallet.getUid", null).getInt("code"));
        assertEquals(false, Page.call(web, "account.isLogin", null).get("data"));
        // When logged out, the answer omits data entirely rather than carrying a null.
        assertFalse(Page.call(web, "account.getAuthorization", null).has("data"));
        assertFalse(Page.call(web, "view.getUid", null).has("data"));
    }
}
