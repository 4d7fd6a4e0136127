package com.zaltafen.taoparadise.give;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import android.app.Dialog;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.api.ApiClient;
import com.zaltafen.taoparadise.bean.ReduceFeeRuleBean;
import com.zaltafen.taoparadise.start.AppTest;
import com.zaltafen.taoparadise.start.User;
import com.zaltafen.taoparadise.ui.give.GivingActivity;
import com.zaltafen.taoparadise.ui.give.detail.GivingDetailActivity;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** Giving candy: from the bonus tab's candy figures through the candy ledger to the giving screen. */
@RunWith(RobolectricTestRunner.class)
public class GivingTest extends AppTest {

    /** Logged in as phone, the candy ledger reached from the bonus tab: candy, its ledger. */
    static FragmentActivity openLedger(BackendServer backend, String phone) {
        User.login(backend, phone);
        ARouter.getInstance().build("/app/main").withString("tab", "bonus").navigation();
        FragmentActivity main = User.follow();
        User.tap(User.await(() -> main.findViewById(R.id.bonus_today_candy)));
        FragmentActivity candy = User.follow();
        User.tap(candy.findViewById(R.id.candy_check_balance));
        return User.follow();
    }

    /** Logged in as phone, the giving screen reached from the bonus tab: candy, its ledger, "give". */
    static FragmentActivity openGiving(BackendServer backend, String phone) {
        User.tap(openLedger(backend, phone).findViewById(R.id.btn_giving));
        return User.follow();
    }

    static String shown(FragmentActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void type(FragmentActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps the password popup's keypad keys: digits, "x" the delete key. */
    static void keys(String keys) {
        PopupWindow popup = User.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        RecyclerView pad = popup.getContentView().findViewById(R.id.rv_keyboard);
        for (char k : keys.toCharArray()) {
            int position = k == 'x' ? 11 : k == '0' ? 10 : k - '1';
            User.tap(User.await(() -> pad.findViewHolderForAdapterPosition(position)).itemView.findViewById(R.id.layout_keyboard));
        }
    }

    /** The shown dialog holding the view id. */
    static Dialog dialogWith(FragmentActivity activity, int id) {
        return User.await(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                Dialog d = f instanceof DialogFragment ? ((DialogFragment) f).getDialog() : null;
                if (d != null && d.isShowing() && d.findViewById(id) != null) {
                    return d;
                }
            }
            return null;
        });
    }

    static String toast() {
        return ShadowToast.getLatestToast() == null ? null : ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    static String balance(BackendServer backend, String phone) {
        User.login(backend, phone);
        return ApiClient.getInstance().getApiService().getCandyDetails("", 0, false).blockingGet().getData().getBalance();
    }

    @Test
    public void givingHoldsAmountAndFeeAndTheFriendGetsTheAmountOnConfirm() {
        FragmentActivity giving = openGiving(backend, "13800000001");
        assertTrue(giving instanceof GivingActivity);
        User.await(() -> shown(giving, R.id.tv_available_num).equals("可用120.5"));
        type(giving, R.id.tv_address, "TP10002");
        type(giving, R.id.et_number, "20");
        // 10 of the 20 are within the no-fee quota: 10% of the other 10 is destroyed
        User.await(() -> shown(giving, R.id.tv_pay_num).equals("21"));
        assertEquals("1", shown(giving, R.id.tv_destroy_num));

        User.tap(giving.findViewById(R.id.btn_sure));
        keys("123456");
        User.tap(User.await(() -> User.dialog(giving).getDialog().findViewById(R.id.btn_confirm)));
        FragmentActivity detail = User.follow();
        assertTrue(detail instanceof GivingDetailActivity);
        assertTrue(giving.isFinishing());
        User.await(() -> shown(detail, R.id.tvCount).equals("-20"));
        User.await(() -> shown(detail, R.id.tvState).matches("待确认 23时\\d+分.*")); // 24 h less the minutes the clock ran on

        User.tap(detail.findViewById(R.id.btnSureGiving));
        User.tap(User.dialog(detail).getDialog().findViewById(R.id.tv_sure));
        User.await(() -> shown(detail, R.id.tvState).equals("已确认赠送"));
        assertEquals("99.5", balance(backend, "13800000001"));
        assertEquals("60", balance(backend, "13800000002"));
    }

    @Test
    public void aGivingReloadsTheLedgerOpenBeneath() {
        FragmentActivity ledger = openLedger(backend, "13800000001");
        User.await(() -> shown(ledger, R.id.cadny_total).equals("120.5"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the user reads the ledger: its pull-to-refresh header goes back (till then a refresh is not taken)
        User.tap(ledger.findViewById(R.id.btn_giving));
        FragmentActivity giving = User.follow();
        User.await(() -> shown(giving, R.id.tv_available_num).equals("可用120.5"));
        type(giving, R.id.tv_address, "TP10002");
        type(giving, R.id.et_number, "10");
        User.tap(giving.findViewById(R.id.btn_sure));
        keys("123456");
        // event 5: the ledger beneath asks for its first page again
        User.await(() -> shown(ledger, R.id.cadny_total).equals("110.5"));
        User.await(() -> User.texts(ledger.getWindow().getDecorView()).containsAll(List.of("Giving", "-10")));
    }

    @Test
    public void theLedgerLoadsItsNextPageAtItsEnd() {
        // Wang's 21 rows: a page of 20, then at the end the last row and the ledger's tips under it
        RecyclerView rows = openLedger(backend, "13800000003").findViewById(R.id.swipe_target);
        User.await(() -> rows.getAdapter().getItemCount() == 20);
        rows.scrollToPosition(19);
        User.await(() -> rows.getAdapter().getItemCount() == 22);
        rows.scrollToPosition(21);
        User.await(() -> User.texts(rows).containsAll(List.of("Day 1 output", "Candy is mined by your machines")));
    }

    @Test
    public void amountsOutOfRangeShortPasswordsAndNoPasswordSendNothing() {
        FragmentActivity giving = openGiving(backend, "13800000001");
        User.await(() -> shown(giving, R.id.tv_available_num).equals("可用120.5"));
        type(giving, R.id.tv_address, "TP10002");
        type(giving, R.id.et_number, "");
        User.await(() -> shown(giving, R.id.tv_pay_num).equals("暂不可用"));
        type(giving, R.id.et_number, "5");
        User.tap(giving.findViewById(R.id.btn_sure));
        assertEquals("赠送数量低于最低限额", toast());
        type(giving, R.id.et_number, "121");
        User.settle(1600);
        User.tap(giving.findViewById(R.id.btn_sure));
        assertEquals("可用糖果不足", toast());

        // five digits, one deleted: nothing goes until six are typed
        type(giving, R.id.et_number, "10");
        User.settle(1600);
        User.tap(giving.findViewById(R.id.btn_sure));
        keys("12345x");
        User.settle(500);
        assertEquals("120.5", balance(backend, "13800000001"));
        keys("56");
        User.await(() -> User.dialog(giving).getDialog().findViewById(R.id.btn_confirm));
        assertEquals("110.5", balance(backend, "13800000001"));

        // Zhou has no exchange password: giving leads to setting one (logged in over Lin: no logout, whose tokenless requests would answer 9994 and open the login)
        FragmentActivity zhou = openGiving(backend, "13800000002");
        type(zhou, R.id.tv_address, "TP10001");
        type(zhou, R.id.et_number, "10");
        User.await(() -> shown(zhou, R.id.tv_available_num).equals("可用40"));
        User.tap(zhou.findViewById(R.id.btn_sure));
        User.tap(User.dialog(zhou).getDialog().findViewById(R.id.tv_sure));
        assertEquals("com.zaltafen.taoparadise.ui.setting.pwd.HandlePasswordActivity",
                User.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).getComponent().getClassName());
    }

    @Test
    public void destroyRulesComeFromConfigAndBuyingNoFeeQuotaSpendsPowerAndLowersTheFee() {
        FragmentActivity giving = openGiving(backend, "13800000001");
        User.await(() -> shown(giving, R.id.tv_available_num).equals("可用120.5"));
        User.tap(giving.findViewById(R.id.tv_destroy_rule));
        Dialog rules = dialogWith(giving, R.id.tv_content);
        assertEquals("Above the no-fee quota 10% is destroyed\nBuy no-fee quota with power",
                ((TextView) rules.findViewById(R.id.tv_content)).getText().toString());
        User.tap(rules.findViewById(R.id.btn_confirm));

        type(giving, R.id.et_number, "20");
        User.await(() -> shown(giving, R.id.tv_pay_num).equals("21"));
        User.tap(giving.findViewById(R.id.toolbar_right));
        Dialog quota = dialogWith(giving, R.id.tv_rule);
        assertEquals("1 power buys 2 candy of no-fee quota, up to 100", ((TextView) quota.findViewById(R.id.tv_rule)).getText().toString());
        // from 10 to 12: 2 candy of quota for 1 power, and the fee falls to 10% of 8
        User.tap(quota.findViewById(R.id.tv_reduce_quota_plus));
        User.tap(quota.findViewById(R.id.tv_reduce_quota_plus));
        User.tap(quota.findViewById(R.id.btn_confirm));
        User.await(() -> shown(giving, R.id.tv_pay_num).equals("20.8"));
        ReduceFeeRuleBean rule = ApiClient.getInstance().getApiService().getTransferNoFeeRule().blockingGet().getData();
        assertEquals(12, rule.getCurrentQuota());
        assertEquals(29, rule.getPowerBalance());
    }

    @Test
    public void noFeeQuotaNotAboveTheCurrentOverTheLimitOrBeyondThePowerIsRefusedWithAToast() {
        FragmentActivity giving = openGiving(backend, "13800000001");
        User.await(() -> shown(giving, R.id.tv_available_num).equals("可用120.5"));
        User.tap(giving.findViewById(R.id.toolbar_right));
        Dialog quota = dialogWith(giving, R.id.tv_rule);
        EditText target = quota.findViewById(R.id.et_reduce_quota);
        // 10 candy of quota now, at most 100 more at a time, 30 power at 0.5 a candy
        for (String[] typed : new String[][]{{"10", "免手续费额度需大于当前额度"}, {"111", "超过最大免手续费额度"}, {"71", "体力不足"}}) {
            target.setText(typed[0]);
            User.settle(1600); // the button takes one tap in 1.5 s
            User.tap(quota.findViewById(R.id.btn_confirm));
            assertEquals(typed[1], toast());
        }
        // meanwhile another device of the same user spends 25 power on quota: the backend refuses what the open dialog still allows
        ApiClient.getInstance().getApiService().exchangeNoFeeQuota("50").blockingGet();
        target.setText("30");
        User.settle(1600);
        User.tap(quota.findViewById(R.id.btn_confirm));
        User.await(() -> "not enough power".equals(toast()));
        assertTrue(quota.isShowing());
        ReduceFeeRuleBean rule = ApiClient.getInstance().getApiService().getTransferNoFeeRule().blockingGet().getData();
        assertEquals(60, rule.getCurrentQuota());
        assertEquals(5, rule.getPowerBalance());
    }
}
