/*
 * These tests drive the game channel from login and app start, through a router link, to the mall
 * tab's game fragment. They check its tips dialog, the URL its web fragment loads for the user,
 * and the countdown that pays candy. The reward countdown runs on virtual time because RxJava's
 * computation scheduler is replaced with a TestScheduler before the game page finishes. stop
 * undoes that global handler after each test. The second test follows the game route through a
 * trampoline activity to the web screen.
 */
package com.zaltafen.taoparadise.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.api.ApiClient;
import com.zaltafen.taoparadise.api.ApiService;
import com.zaltafen.taoparadise.start.AppTest;
import com.zaltafen.taoparadise.start.User;
import com.zaltafen.taoparadise.ui.schema.RouteNavigator;
import com.zaltafen.taoparadise.ui.shandian.ShanDianGameActivity;
import com.zaltafen.taoparadise.ui.shandian.ShanDianGameFragment;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

import wendu.dsbridge.DWebView;

/** The mall tab's game channel with its charge tips, a game's timed reward, and the game route. */
@RunWith(RobolectricTestRunner.class)
public class GameTest extends AppTest {

    @After
    public void stop() throws Exception {
        // The scheduler handler set in the first test is static, JVM-wide state, so without this
        // reset later tests would keep the TestScheduler and their timers would never fire.
        RxJavaPlugins.reset();
    }

    @Test
    public void gameChannelShowsTipsAndRewardsPlayingForTheGivenTime() {
        User.login(backend, "13800000001");
        Page.start();
        // a link to the mall tab's game channel
        ARouter.getInstance().build("/app/main").withString("tab", "mall").withString("subTab", "game").navigation();
        FragmentActivity main = User.follow();
        // The game fragment sits in nested child fragment managers under tab_1, so find searches
        // downward, and await polls until it is created.
        ShanDianGameFragment game = User.await(() -> find(main.getSupportFragmentManager().findFragmentByTag("tab_1")));
        TextView tips = game.getView().findViewById(R.id.tv_tips);
        // Waiting for the tip text makes sure the channel's data has arrived before the tap opens
        // its explanation dialog.
        User.await(() -> "Play 3 minutes for candy".contentEquals(tips.getText()));
        User.tap(tips);
        assertTrue(User.texts(User.dialog(main).getDialog().getWindow().getDecorView())
                .contains("Each game played for the given time gives candy once a day."));
        User.dialog(main).dismiss();

        // The web fragment is created some time after the game fragment, so its getter is polled
        // until it returns non-null.
        Fragment page = User.await(game::getWebFragment);
        DWebView web = Page.webView(game.getView());
        User.await(() -> web.isAttachedToWindow());
        // The uid 10001 is the id of the user logged in at the start of the test.
        assertEquals("http://127.0.0.1/game/?uid=10001", shadowOf(web).getLastLoadedUrl());

        // a game of the channel opens: a dialog, then a countdown on the toolbar to the reward
        TestScheduler clock = new TestScheduler();
        // The handler is set before onPageFinished so that the countdown the finished game page
        // starts is scheduled on the virtual clock rather than on real time.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        // The client's onPageFinished is called by hand for a game URL because Robolectric's web
        // view runs no page and would never call it.
        shadowOf(web).getWebViewClient().onPageFinished(web, "http://127.0.0.1/game/42");
        User.await(() -> User.dialog(main));
        TextView reward = page.getView().findViewById(R.id.toolbar_right_layout);
        // triggerActions runs only the actions due at the current virtual time without moving the
        // clock. It sits inside the loop because the countdown may be scheduled after the dialog
        // appears, so each await lap retries until the first tick shows 180.
        User.await(() -> {
            clock.triggerActions();
            return reward.getText().toString().equals("180秒后可获得2奖励");
        });
        // One virtual second moves the label from 180 to 179.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        User.await(() -> reward.getText().toString().equals("179秒后可获得2奖励"));

        // one second at a time, as on a device, so the main thread takes each tick before the next
        // (all 180 at once overrun observeOn's 128 buffer: MissingBackpressureException); at 0 the reward is claimed
        ApiService api = ApiClient.getInstance().getApiService();
        // The total is read as a BigDecimal before the loop so the later sum compares exactly. For
        // example, "10.00" plus 2 must read back as "10.00" + 2 = "12.00".
        BigDecimal before = new BigDecimal(api.queryMine().blockingGet().getData().getTotalCandy());
        // 179 further seconds take the countdown from 179 to 0, which makes 180 in all, as the
        // label promised.
        for (int i = 0; i < 179; i++) {
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
        }
        User.await(() -> reward.getText().toString().equals("Candy for playing"));
        // The expected gain of 2 is the amount shown in the countdown label.
        assertEquals(before.add(BigDecimal.valueOf(2)), new BigDecimal(api.queryMine().blockingGet().getData().getTotalCandy()));
    }

    @Test
    public void gameRouteOpensTheGamePageAndCloses() {
        User.login(backend, "13800000001");
        Page.start();
        ARouter.getInstance().build("/app/game").navigation();
        // The game route first starts ShanDianGameActivity, and each follow returns the next
        // activity started.
        FragmentActivity trampoline = User.follow();
        assertTrue(trampoline instanceof ShanDianGameActivity);
        FragmentActivity page = User.follow();
        assertTrue(page instanceof WebActivity);
        assertEquals("http://127.0.0.1/game/?uid=10001", shadowOf(Page.webView(page)).getLastLoadedUrl());
        // The trampoline has handed the URL to WebActivity and finished itself.
        assertTrue(trampoline.isFinishing());
    }

    /**
     * Depth-first search through child fragment managers, returning the first visible
     * ShanDianGameFragment so that hidden instances are skipped. A null result, as with the other
     * awaited suppliers here, means not found yet.
     */
    private static ShanDianGameFragment find(Fragment parent) {
        for (Fragment child : parent.getChildFragmentManager().getFragments()) {
            ShanDianGameFragment found = child instanceof ShanDianGameFragment && child.isVisible() ? (ShanDianGameFragment) child : find(child);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
