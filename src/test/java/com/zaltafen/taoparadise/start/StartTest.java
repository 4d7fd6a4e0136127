/*
 * Drives the app as a user would, from the launcher icon through the consent dialog to the main
 * screen and its tabs, against the backend field inherited from AppTest. Each test prepares the
 * session with User.login or leaves it logged out. It then opens an activity, taps views, and
 * opens whatever activity the app starts next with User.follow. Backend requests run off the main
 * thread, so checks that depend on them go through User.await, which pumps the main looper until
 * the condition holds or fifteen seconds pass.
 */
package com.zaltafen.taoparadise.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.StateListDrawable;
import android.os.Process;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.api.ApiClient;
import com.zaltafen.taoparadise.api.ApiService;
import com.zaltafen.taoparadise.ui.bonus.BonusFragment;
import com.zaltafen.taoparadise.ui.home.HomeFragment;
import com.zaltafen.taoparadise.ui.information.InformationFragment;
import com.zaltafen.taoparadise.ui.login.LoginActivity;
import com.zaltafen.taoparadise.ui.login.phone.PhoneLoginActivity;
import com.zaltafen.taoparadise.ui.main.MainActivity;
import com.zaltafen.taoparadise.ui.message.MessageFragment;
import com.zaltafen.taoparadise.ui.mine.MineFragment;
import com.zaltafen.taoparadise.ui.schema.RouteNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;
import java.util.stream.IntStream;

/** The start from the launcher icon to the main screen's tabs, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTest {

    /**
     * User.dialog returns the first DialogFragment that has a live dialog, so this works only
     * while the consent dialog is the splash's sole showing dialog; the tap on its sure button
     * makes the splash start the next activity.
     */
    private FragmentActivity consentAndFollow(FragmentActivity splash) {
        User.tap(User.dialog(splash).getDialog().findViewById(R.id.tv_sure));
        return User.follow();
    }

    @Test
    public void launcherLeadsThroughConsentToMainAndItsFiveTabs() {
        // Logs in before launch so that every tab, including those that send a logged-out user to
        // login, can be selected in the loop below.
        User.login(backend, "13800000001");
        FragmentActivity main = consentAndFollow(User.launch());
        assertTrue(main instanceof MainActivity);
        TabLayout tabs = User.bottomTabs(main);
        // The expected fragment class for each position, in tab order; its size also fixes the
        // expected tab count of five.
        List<Class<?>> fragments = Arrays.asList(HomeFragment.class, InformationFragment.class, BonusFragment.class,
                MessageFragment.class, MineFragment.class);
        assertEquals(fragments.size(), tabs.getTabCount());
        // config 100000's tabs show the icons the backend serves, one for each state (MainPresenter.loadTabIcon)
        User.await(() -> IntStream.range(0, tabs.getTabCount()).allMatch(i ->
                ((ImageView) tabs.getTabAt(i).getCustomView().findViewById(R.id.icon)).getDrawable() instanceof StateListDrawable));
        // Each tap must move the selection to i and show the fragment the activity added under the
        // tag "tab_" + i.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            User.tap(tabs.getTabAt(i).view);
            assertEquals(i, tabs.getSelectedTabPosition());
            assertEquals(fragments.get(i), main.getSupportFragmentManager().findFragmentByTag("tab_" + i).getClass());
            assertTrue(main.getSupportFragmentManager().findFragmentByTag("tab_" + i).isVisible());
        }

        // The first back press only shows the exit toast and keeps the task; the second moves the
        // task to the back instead of finishing the activity.
        main.onBackPressed();
        assertEquals(main.getString(R.string.shl_press_back_to_exit), ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertFalse(shadowOf(main).isTaskMovedToBack());
        main.onBackPressed();
        assertTrue(shadowOf(main).isTaskMovedToBack());

        // consent is asked once: the next start goes straight on
        User.launch();
        assertTrue(User.follow() instanceof MainActivity);
    }

    @Test
    public void mineShowsTheUserFromTheReplacementAndReloadsOnReselect() {
        User.login(backend, "13800000001");
        // Opens MainActivity by its route with tab=mine, without the launcher or consent, so it
        // starts on the mine tab without a tap.
        ARouter.getInstance().build("/app/main").withString("tab", "mine").navigation();
        FragmentActivity main = User.follow();
        User.await(() -> User.texts(main.getWindow().getDecorView()).contains("Lin"));
        TextView candy = main.findViewById(R.id.mine_total_candy);
        ApiService api = ApiClient.getInstance().getApiService();
        // Queries the backend on every call, so the condition follows the current total rather
        // than the one fetched when the screen loaded.
        Supplier<Boolean> shown = () -> candy.getText().toString().equals(api.queryMine().blockingGet().getData().getTotalCandy());
        User.await(shown);

        // Claiming a reward changes the backend total while the screen still shows the old one, so
        // shown turns false until the tab reloads.
        api.getTaskReward("WATCH_VIDEO", null).blockingGet();
        assertFalse(shown.get());
        // Tab 4 is already selected, so this tap is a reselect, which must fetch the user again
        // for shown to become true.
        User.tap(User.bottomTabs(main).getTabAt(4).view);
        User.await(shown);
    }

    @Test
    public void refusingConsentTwiceEndsTheApp() {
        FragmentActivity splash = User.launch();
        DialogFragment first = User.dialog(splash);
        User.tap(first.getDialog().findViewById(R.id.tv_cancel));
        // Polls until the dialog found is a different instance from the refused one, since the
        // first may still be attached right after the tap.
        DialogFragment again = User.await(() -> User.dialog(splash) != first ? User.dialog(splash) : null);
        assertTrue(User.texts(again.getDialog().getWindow().getDecorView())
                .contains(splash.getString(R.string.not_agree_and_exit)));
        User.tap(again.getDialog().findViewById(R.id.tv_cancel));

        // The second refusal finishes the splash and kills the app's own process.
        assertTrue(splash.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        // Lets pending posts run so a late start of the next screen would be caught by the check
        // below.
        User.settle(500);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void loginRequiredTabsSendALoggedOutUserToLogin() {
        FragmentActivity main = consentAndFollow(User.launch());
        TabLayout tabs = User.bottomTabs(main);
        // Tab 2 requires login: the selection stays at 0, no fragment is added under "tab_2", and
        // a login screen is requested instead.
        User.tap(tabs.getTabAt(2).view);
        assertEquals(0, tabs.getSelectedTabPosition());
        assertNull(main.getSupportFragmentManager().findFragmentByTag("tab_2"));
        Intent login = User.await(User::loginAsked);
        // The user leaves the login screen; while it is open, further login routes are dropped.
        Robolectric.buildActivity(LoginActivity.class, login).setup().destroy();
        // its one-key failure dialog goes with it, and on dismissal hands on to the SMS login
        assertEquals(PhoneLoginActivity.class.getName(), User.follow().getClass().getName());

        // Asks for the bonus screen while logged out; the await consumes the login request, and
        // the settle then checks that no further activity starts.
        RouteNavigator.openBonusMain();
        User.await(User::loginAsked);
        User.settle(300);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
