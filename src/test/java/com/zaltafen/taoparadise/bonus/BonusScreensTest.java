package com.zaltafen.taoparadise.bonus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.qualerix.commonlibrary.util.cache.CacheManager;
import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.api.ApiClient;
import com.zaltafen.taoparadise.start.User;
import com.zaltafen.taoparadise.ui.bonus.candy.MyCandyActivity;
import com.zaltafen.taoparadise.ui.details.beans.BeansDetailsActivity;
import com.zaltafen.taoparadise.ui.details.candy.CandyDetailsActivity;
import com.zaltafen.taoparadise.ui.details.candy.info.CandyInfoActivity;
import com.zaltafen.taoparadise.user.UserManager;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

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

}
