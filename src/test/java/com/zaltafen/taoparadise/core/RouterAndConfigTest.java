/*
 * Checks how RouteNavigator gates routes on login and on the reward-ad cooldown, which bottom tabs
 * TabProviderImpl gives with and without a cached config, and how ConfigServiceImpl fills
 * ConfigUtils' cache. Before and after each test the user is logged out and LoginState cleared;
 * afterwards the cooldown is also ended and the cached tab config removed, so singleton state does
 * not carry into the next test. started and nothingStarted read Robolectric's queue of started
 * activity intents: the first waits for one of a given class, the second settles and asserts the
 * queue is empty. Only the config test brings up a BackendServer, from the seed file.
 */
package com.zaltafen.taoparadise.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.qualerix.commonlibrary.util.cache.CacheManager;
import com.zaltafen.taoparadise.bean.channel.BottomTabBean;
import com.zaltafen.taoparadise.bean.config.ConfigBean;
import com.zaltafen.taoparadise.bean.config.ConfigBean100003;
import com.zaltafen.taoparadise.bean.config.ConfigItemBean;
import com.zaltafen.taoparadise.config.ConfigServiceImpl;
import com.zaltafen.taoparadise.config.ConfigUtils;
import com.zaltafen.taoparadise.start.User;
import com.zaltafen.taoparadise.tabs.TabProviderImpl;
import com.zaltafen.taoparadise.ui.bonus.BonusFragment;
import com.zaltafen.taoparadise.ui.home.HomeFragment;
import com.zaltafen.taoparadise.ui.information.InformationFragment;
import com.zaltafen.taoparadise.ui.message.MessageFragment;
import com.zaltafen.taoparadise.ui.mine.MineFragment;
import com.zaltafen.taoparadise.ui.bonus.rank.BonusRankActivity;
import com.zaltafen.taoparadise.ui.reward.AdCooldownManager;
import com.zaltafen.taoparadise.ui.reward.RewardVideoActivity;
import com.zaltafen.taoparadise.ui.schema.LoginState;
import com.zaltafen.taoparadise.ui.schema.RouteNavigator;
import com.zaltafen.taoparadise.user.UserManager;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** RouterIntercept's login and cooldown rules, the bottom tabs' fallback and the config parsing they read. */
@RunWith(RobolectricTestRunner.class)
public class RouterAndConfigTest {

    @Before
    public void loggedOutWithNoLoginPageOpen() {
        UserManager.getInstance().logout();
        LoginState.getInstance().setLoggedIn(false);
    }

    @After
    public void reset() {
        loggedOutWithNoLoginPageOpen();
        AdCooldownManager.getInstance().startCooldown(false);
        CacheManager.getInstance().remove("100000", 1);
    }

    /**
     * Reading an intent removes it from the queue, so intents of other classes are passed over and
     * dropped while waiting.
     */
    private static Intent started(Class<?> activity) {
        return User.await(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(activity.getName()) ? next : null;
        });
    }

    private static void nothingStarted() {
        // Lets pending work run before checking that no intent was queued.
        User.settle(300);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void rewardVideoNeedsLoginAndWaitsOutTheCooldown() {
        // While logged out, the reward video only asks for login.
        RouteNavigator.openRewardVideo("task");
        User.await(User::loginAsked);
        nothingStarted();

        UserManager.getInstance().login("token");
        AdCooldownManager.getInstance().setCooldownConfig("30,30");
        // With a cooldown config set and started as finished (true), a new request is refused with
        // a toast of the seconds left.
        AdCooldownManager.getInstance().startCooldown(true);
        RouteNavigator.openRewardVideo("task");
        // whole seconds left, cut on both sides: 30 or, across a second's turn, 29
        User.await(() -> ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast().getView() instanceof TextView
                && ((TextView) ShadowToast.getLatestToast().getView()).getText().toString().matches("请(29|30)秒后再观看视频"));
        nothingStarted();

        // an unfinished video sets no wait; the captcha check (no backend here) lets it through
        AdCooldownManager.getInstance().startCooldown(false);
        RouteNavigator.openRewardVideo("task");
        assertEquals("task", started(RewardVideoActivity.class).getStringExtra("f"));
    }

    @Test
    public void anIsLoginQueryOrAListedPathAsksForLogin() {
        // isLogin=1 asks for login even on the ranking route.
        RouteNavigator.openUri("/app/bonusRank?isLogin=1");
        User.await(User::loginAsked);
        nothingStarted();
        // Reset after each ask, as the @Before does, so each route starts from the same login
        // state.
        LoginState.getInstance().setLoggedIn(false);

        // The wallet carries no query yet still asks for login, so it is one of the listed paths.
        RouteNavigator.openUri("/app/wallet");
        User.await(User::loginAsked);
        LoginState.getInstance().setLoggedIn(false);

        // isLogin=0 opens the page while logged out; isLogin=true opens it once a token is stored.
        RouteNavigator.openUri("/app/bonusRank?isLogin=0");
        started(BonusRankActivity.class);
        UserManager.getInstance().login("token");
        RouteNavigator.openUri("/app/bonusRank?isLogin=true");
        started(BonusRankActivity.class);
    }

    @Test
    public void tabsFallBackToTheBuiltInFiveAndDropUnknownOnesWithoutUrl() {
        // With no cached tab config, the built-in five tabs come back in this order.
        CacheManager.getInstance().remove("100000");
        List<BottomTabBean> tabs = TabProviderImpl.getInstance().getBottomTabs(RuntimeEnvironment.getApplication());
        List<Class<?>> fragments = new ArrayList<>();
        for (BottomTabBean tab : tabs) {
            fragments.add(tab.getFragmentClass());
        }
        assertEquals(Arrays.asList(HomeFragment.class, InformationFragment.class, BonusFragment.class,
                MessageFragment.class, MineFragment.class), fragments);

        BottomTabBean mine = new BottomTabBean();
        mine.setFrom("mine");
        mine.setName("Profile");
        // A tab with an unknown from and no url must be dropped, while the same from with a url is
        // kept.
        BottomTabBean unknown = new BottomTabBean();
        unknown.setFrom("shop");
        BottomTabBean page = new BottomTabBean();
        page.setFrom("shop");
        page.setUrl("http://shop.example/");
        ConfigBean config = new ConfigBean();
        config.setParamValue(new ArrayList<>(Arrays.asList(unknown, mine, page)));
        CacheManager.getInstance().put("100000", config, 1);

        tabs = TabProviderImpl.getInstance().getBottomTabs(RuntimeEnvironment.getApplication());
        // The cached beans themselves come back in config order, minus the dropped one, and mine
        // keeps its configured name while gaining MineFragment from its from.
        assertEquals(Arrays.asList(mine, page), tabs);
        assertEquals("Profile", mine.getName());
        assertEquals(MineFragment.class, mine.getFragmentClass());
    }

    @Test
    public void configsAreParsedIntoTheirBeansAndCachedForConfigUtils() throws Exception {
        // A seeded backend so the fetch gets real config answers.
        BackendServer backend = BackendServer.start(new File("stubs/backend/seed.json"));
        Object[] answer = new Object[2];
        ConfigServiceImpl service = new ConfigServiceImpl();
        try {
            CacheManager.getInstance().remove("100003");
            // 999999 is an id the seed has no config for; it yields no map entry and no cached
            // value, while the callback's error stays null.
            service.fetchConfigs((configs, error) -> { answer[0] = configs; answer[1] = error; }, "100003", "500100", "100000", "999999");
            @SuppressWarnings("unchecked")
            Map<String, ConfigBean> configs = User.await(() -> (Map<String, ConfigBean>) answer[0]);
            assertNull(answer[1]);
            assertTrue(ConfigUtils.getConfig("100003") instanceof ConfigBean100003);
            // ConfigUtils returns the very object the fetch parsed, the first element of 100003's
            // param value.
            assertSame(configs.get("100003").getParamValue().get(0), ConfigUtils.getConfig("100003"));
            List<ConfigItemBean> items = ConfigUtils.getConfigList("500100");
            assertEquals("Invite friends", items.get(1).getTitle());
            assertEquals("Me", ConfigUtils.<BottomTabBean>getConfigList("100000", 3).get(4).getName());
            assertNull(configs.get("999999"));
            assertNull(ConfigUtils.getConfig("999999"));
        } finally {
            backend.stop();
        }

        // With the backend stopped, the same fetch fails: the callback gets an error and no map.
        answer[0] = null;
        service.fetchConfigs((configs, error) -> { answer[0] = configs; answer[1] = error; }, "100003");
        assertNotNull(User.await(() -> answer[1]));
        assertNull(answer[0]);
        // no toast from the app's own ToastUtils (views): the config service shows no errors
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().stream().allMatch(t -> t.getView() == null));
    }
}
