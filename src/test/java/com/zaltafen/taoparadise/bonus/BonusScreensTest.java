package com.zaltafen.taoparadise.bonus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.qualerix.commonlibrary.util.cache.CacheManager;
import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.api.ApiClient;
import com.zaltafen.taoparadise.start.User;
import com.zaltafen.taoparadise.ui.bonus.candy.MyCandyActivity;
import com.zaltafen.taoparadise.ui.bonus.machine.MyMachineActivity;
import com.zaltafen.taoparadise.ui.bonus.rank.BonusRankActivity;
import com.zaltafen.taoparadise.ui.details.beans.BeansDetailsActivity;
import com.zaltafen.taoparadise.ui.details.candy.CandyDetailsActivity;
import com.zaltafen.taoparadise.ui.details.candy.info.CandyInfoActivity;
import com.zaltafen.taoparadise.ui.details.dividend.DividendElementActivity;
import com.zaltafen.taoparadise.user.UserManager;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;

/** The bonus tab's links and the screens they lead to, from the launcher, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class BonusScreensTest {

    private BackendServer backend;
    private FragmentActivity main;

    @Before
    public void start() throws Exception {
        backend = BackendServer.start(new File("stubs/backend/seed.json"));
        CacheManager.getInstance().remove("user_privacy_policy_tip");
        User.login(backend, "13800000001");
        FragmentActivity splash = User.launch();
        User.tap(User.dialog(splash).getDialog().findViewById(R.id.tv_sure));
        main = User.follow();
        User.tap(User.bottomTabs(main).getTabAt(2).view);
    }

    @After
    public void stop() throws Exception {
        UserManager.getInstance().logout();
        backend.stop();
    }

    static View shown(View root, String text) {
        return User.await(() -> find(root, text));
    }

    static View find(View view, String text) {
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The exchange button of the feed row that shows text. */
    static View exchangeOf(View root, String text) {
        View row = shown(root, text);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row.findViewById(R.id.tv_exchange);
    }

    static View decor(FragmentActivity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Taps a channel tab; Robolectric draws no frames and stands its clock still, so the frames and time of the pager's scroll are run here. */
    static void tab(FragmentActivity activity, int index) {
        User.tap(((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(index).view);
        ViewPager pager = activity.findViewById(com.qualerix.baselibrary.R.id.viewpager);
        User.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            pager.computeScroll();
            return pager.getScrollX() == index * pager.getWidth();
        });
        pager.computeScroll(); // the frame after the last step ends the scroll: the page is selected
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the page's pull-to-refresh animation
    }

    static Dialog dialogShowing(FragmentActivity activity, String text) {
        return User.await(() -> {
            DialogFragment d = User.dialog(activity);
            return d.getDialog().isShowing() && find(d.getDialog().getWindow().getDecorView(), text) != null ? d.getDialog() : null;
        });
    }

    static String candy() {
        return ApiClient.getInstance().getApiService().queryMine().blockingGet().getData().getTotalCandy();
    }

    @Test
    public void rankingListsPowerThenForeverBonus() {
        User.tap(main.findViewById(2131296422));
        FragmentActivity rank = User.follow();
        assertTrue(rank instanceof BonusRankActivity);
        shown(decor(rank), "Lin");
        tab(rank, 1);
        shown(decor(rank), "1.2");
    }

    @Test
    public void beansSubTabSeeDetailListsTheBeansLedger() {
        User.tap(User.await(() -> main.findViewById(R.id.mBtnSeeDetail)));
        FragmentActivity beans = User.follow();
        assertTrue(beans instanceof BeansDetailsActivity);
        shown(decor(beans), "Signed in");
        shown(decor(beans), "Watched videos");
    }

    @Test
    public void candyDashboardLeadsToLedgerAndMachinesWhereAnExchangeSpendsCandy() {
        User.tap(main.findViewById(R.id.bonus_today_candy));
        FragmentActivity dashboard = User.follow();
        assertTrue(dashboard instanceof CandyDetailsActivity);
        User.tap(dashboard.findViewById(R.id.candy_check_balance));
        FragmentActivity ledger = User.follow();
        assertTrue(ledger instanceof CandyInfoActivity);
        shown(decor(ledger), "Task reward");
        User.tap(ledger.findViewById(R.id.btn_exchange));
        FragmentActivity machines = User.follow();
        assertTrue(machines instanceof MyCandyActivity);

        User.tap(exchangeOf(decor(machines), "Basic mill"));
        Dialog conditions = dialogShowing(machines, "Basic mill");
        User.tap(conditions.findViewById(2131296445));
        dialogShowing(machines, "Basic mill");
        User.await(() -> !conditions.isShowing());
        assertEquals("20.5", candy());
    }

    @Test
    public void exchangeIsRefusedWhenItsConditionsFail() {
        FragmentActivity machines = openMachines();
        tab(machines, 1);
        User.tap(exchangeOf(decor(machines), "Speed mill"));
        Dialog conditions = dialogShowing(machines, "Speed mill");
        User.tap(conditions.findViewById(2131296445));
        // ToastUtils shows its text in a view of its own
        User.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().stream()
                .anyMatch(t -> t.getView() instanceof TextView && ((TextView) t.getView()).getText().toString().contains("not enough power")));
        assertTrue(conditions.isShowing());
        assertEquals("120.5", candy());
    }

    @Test
    public void dividendMillOpensTheDividendElementWhoseDeductionSpendsPower() {
        FragmentActivity machines = openMachines();
        tab(machines, 1);
        View list = exchangeOf(decor(machines), "Speed mill");
        while (!(list instanceof RecyclerView)) {
            list = (View) list.getParent();
        }
        ((RecyclerView) list).scrollToPosition(1); // the user scrolls down to the row below the fold
        User.tap(exchangeOf(decor(machines), "Dividend mills"));
        FragmentActivity mill = User.follow();
        assertTrue(mill instanceof MyMachineActivity);
        User.tap(exchangeOf(decor(mill), "Element dividend"));
        FragmentActivity element = User.follow();
        assertTrue(element instanceof DividendElementActivity);
        shown(decor(element), "3.5");
        shown(decor(element), "Total power 1000 or more");

        User.tap(element.findViewById(R.id.btn_deduction));
        Dialog deduction = dialogShowing(element, "Each friend deducted");
        ((EditText) deduction.findViewById(R.id.input_people_total_num)).setText("2");
        User.tap(deduction.findViewById(2131296445));
        User.await(() -> !deduction.isShowing());
        assertEquals("20", ApiClient.getInstance().getApiService().getBonusIndex().blockingGet().getData().getPersonalPower());
    }

    private FragmentActivity openMachines() {
        User.tap(main.findViewById(R.id.bonus_today_candy));
        FragmentActivity dashboard = User.follow();
        User.tap(dashboard.findViewById(R.id.btn_candy_my_machine));
        return User.follow();
    }
}
