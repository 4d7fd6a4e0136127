/*
 * These tests reach the reward video screen through RouteNavigator.openRewardVideo after login and
 * app start. They check that, while the backend's machine check passes, the screen opens, gets no
 * ad and finishes with an error toast. After that, each request goes through a slider dialog whose
 * checkMachine answer decides whether the video opens. They also cover the over-limit message and
 * the refusal during the cooldown. AdCooldownManager is a singleton, so stop ends any cooldown a
 * test started. paced slows User.await with real sleeps.
 */
package com.zaltafen.taoparadise.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.zaltafen.taoparadise.api.ApiClient;
import com.zaltafen.taoparadise.api.ApiService;
import com.zaltafen.taoparadise.start.AppTest;
import com.zaltafen.taoparadise.start.User;
import com.zaltafen.taoparadise.ui.reward.AdCooldownManager;
import com.zaltafen.taoparadise.ui.reward.RewardVideoActivity;
import com.zaltafen.taoparadise.ui.schema.RouteNavigator;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.locks.LockSupport;
import java.util.function.Supplier;

import wendu.dsbridge.DWebView;

/** The reward video screen: the machine check and its slider, the daily limit, the ad (the stand-in has none), the cooldown. */
@RunWith(RobolectricTestRunner.class)
public class RewardVideoTest extends AppTest {

    @After
    public void stop() throws Exception {
        // Ending the cooldown here keeps the singleton's state from the cooldown test out of later
        // tests.
        AdCooldownManager.getInstance().startCooldown(false);
    }

    /**
     * User.await with real pauses: each of its laps moves the looper's clock 20 ms on without waiting, so
     * the screen's 10 s ad timeout would fire before its config and limit requests are answered.
     */
    private static <T> T paced(Supplier<T> what) {
        return User.await(() -> {
            LockSupport.parkNanos(20_000_000L);
            return what.get();
        });
    }

    @Test
    public void videoWithoutAdEndsWithItsErrorThenTheSliderGuardsTheNext() {
        User.login(backend, "13800000001");
        FragmentActivity main = Page.start();
        ApiService api = ApiClient.getInstance().getApiService();
        // A true answer means the first video needs no slider, which the later false answer
        // contrasts with.
        assertTrue(api.checkVideoAdd("10001").blockingGet().getData());

        RouteNavigator.openRewardVideo("task");
        // The video screen is built from the intent the route started, with a controller, so the
        // test can later walk it through pause, stop and destroy. setup runs it through create,
        // start and resume.
        ActivityController<RewardVideoActivity> played = Robolectric.buildActivity(RewardVideoActivity.class,
                User.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity())).setup();
        paced(played.get()::isFinishing);
        // The screen is torn down before the toast is read.
        played.pause().stop().destroy();
        String toast = Page.toast();
        // Either message is accepted, since whether the ad load fails or the timeout fires first
        // is not fixed.
        assertTrue(toast, toast.startsWith("广告加载失败") || toast.equals("广告加载超时"));
        // the screen counted the video for the machine check: the next one asks for the slider
        assertFalse(api.checkVideoAdd("10001").blockingGet().getData());

        RouteNavigator.openRewardVideo("task");
        DialogFragment slide = User.dialog(main);
        DWebView web = Page.webView(slide.getDialog().getWindow().getDecorView());
        assertEquals("http://127.0.0.1/slide", shadowOf(web).getLastLoadedUrl());
        // A false slider answer must start nothing, which settle then lets the test confirm.
        Page.call(web, "account.checkMachine", false);
        User.settle(300);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        RouteNavigator.openRewardVideo("task");
        // User.dialog returns the latest dialog, so this waits for one that is not the first
        // slider.
        DialogFragment second = User.await(() -> User.dialog(main) != slide ? User.dialog(main) : null);
        // asked again while that slider shows: the new slider decides this navigation
        RouteNavigator.openRewardVideo("task");
        // The third slider is found the same way, by comparing it with the second, and its true
        // answer opens the video screen.
        Page.call(Page.webView(User.await(() -> User.dialog(main) != second ? User.dialog(main) : null).getDialog().getWindow().getDecorView()),
                "account.checkMachine", true);
        assertTrue(User.follow() instanceof RewardVideoActivity);
    }

    @Test
    public void overTheDailyLimitTheScreenSaysSoInsteadOfAnAd() {
        User.login(backend, "13800000001");
        Page.start();
        ApiService api = ApiClient.getInstance().getApiService();
        // This calls the reward API until the backend reports the limit reached, whatever count
        // the seeded user starts from.
        while (!api.checkTaskLimit("REWARD_VIDEO").blockingGet().getData().isOverLimit()) {
            api.getTaskReward("REWARD_VIDEO", null).blockingGet();
        }
        RouteNavigator.openRewardVideo("task");
        FragmentActivity video = User.follow();
        // The over-limit message is a fragment tagged "Sure" that appears only after the limit
        // request is answered, hence the paced wait.
        paced(() -> video.getSupportFragmentManager().findFragmentByTag("Sure"));
        DialogFragment over = User.dialog(video);
        assertTrue(User.texts(over.getDialog().getWindow().getDecorView()).contains("今日观看次数已达上限（3次），明天再来吧"));
        over.dismiss();
        // Dismissing the message finishes the video screen.
        User.await(video::isFinishing);
    }

    @Test
    public void duringTheCooldownTheRouteIsRefused() {
        User.login(backend, "13800000001");
        Page.start();
        // The regex below accepts every value from 29 to 60 seconds, so it holds whichever
        // remaining time the cooldown reports.
        AdCooldownManager.getInstance().setCooldownConfig("30,60");
        AdCooldownManager.getInstance().startCooldown(true);
        RouteNavigator.openRewardVideo("task");
        // Only a toast beginning with "请" counts, so earlier toasts from the app start are
        // skipped.
        String toast = User.await(() -> Page.toast() != null && Page.toast().startsWith("请") ? Page.toast() : null);
        assertTrue(toast, toast.matches("请(29|[3-5][0-9]|60)秒后再观看视频"));
        User.settle(300);
        // Nothing was started while the cooldown refused the route.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
