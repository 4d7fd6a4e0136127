/*
 * Exercises the wallet, withdrawal, real-name certification and KYC screens for two seeded users,
 * starting each from the launcher. The helpers chain together: main logs in and passes the consent
 * dialog, wallet opens the wallet item from the mine tab, and withdraw opens the withdraw screen
 * once the wallet balance and then the amount grid and balance have loaded. Readers such as text,
 * amounts, flow, toast and texts turn screens into strings and lists. The tests compare these with
 * the backend's values, so they depend on that data: LIN's balance of 8.8 and bound account, and
 * ZHOU's balance of 2.00 with no account.
 */
package com.zaltafen.taoparadise.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qualerix.baselibrary.feed.ui.feeds.FeedsFragment;
import com.qualerix.commonlibrary.dialog.CancelSureDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.api.ApiClient;
import com.zaltafen.taoparadise.bean.WalletFeedBean;
import com.zaltafen.taoparadise.start.AppTest;
import com.zaltafen.taoparadise.start.User;
import com.zaltafen.taoparadise.ui.kyc.KycActivity;
import com.zaltafen.taoparadise.ui.wallet.WalletActivity;
import com.zaltafen.taoparadise.ui.withdraw.WithDrawActivity;
import com.zaltafen.taoparadise.ui.withdraw_certify.WithdrawWithNameActivity;
import com.zaltafen.taoparadise.user.UserManager;
import com.zaltafen.taoparadise.widget.SureDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Wallet, withdraw, real-name withdraw and KYC, from the launcher against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest extends AppTest {

    /**
     * Has a bound Alipay account and a balance of 8.8, with 6.4 of it as bonus.
     */
    private static final String LIN = "13800000001";
    /**
     * Has no bound account, is not certified, and has a balance of 2.00, which is why withdrawing
     * 5 fails and the novice 0.3 leaves 1.70.
     */
    private static final String ZHOU = "13800000002";

    /** Launch, consent: the main screen. */
    private FragmentActivity main(String phone) {
        // Logs in before launching, so the session exists when the splash and the main screen read
        // it.
        User.login(backend, phone);
        FragmentActivity splash = User.launch();
        User.tap(User.dialog(splash).getDialog().findViewById(R.id.tv_sure));
        return User.follow();
    }

    /** The mine tab's wallet item. */
    private WalletActivity wallet(String phone) {
        FragmentActivity main = main(phone);
        // Tab 4 is the mine tab; its third_action item opens the wallet.
        User.tap(User.bottomTabs(main).getTabAt(4).view);
        User.tap(main.findViewById(R.id.third_action));
        return (WalletActivity) User.follow();
    }

    private WithDrawActivity withdraw(WalletActivity wallet) {
        // Waits for the wallet balance to leave its initial "0" before tapping withdraw.
        User.await(() -> !"0".equals(text(wallet, R.id.mTvMoney)));
        User.tap(wallet.findViewById(R.id.mBtnWithdraw));
        WithDrawActivity withdraw = (WithDrawActivity) User.follow();
        // The grid and the balance come by separate requests; waiting on both keeps amounts and
        // tv_money from being read before they load.
        User.await(() -> amounts(withdraw).size() > 0 && !text(withdraw, R.id.tv_money).equals("0"));
        return withdraw;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The grid's cells as shown: the amount, "*" after it where the novice label shows. */
    private static List<String> amounts(WithDrawActivity withdraw) {
        // Reads only the cells currently attached as children, in child order, which is also the
        // order withdrawAmount uses to find a cell.
        RecyclerView rv = withdraw.findViewById(R.id.rv);
        List<String> cells = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View cell = rv.getChildAt(i);
            cells.add(((TextView) cell.findViewById(R.id.tv_withdraw_amount)).getText()
                    + (cell.findViewById(R.id.iv_lable).getVisibility() == View.VISIBLE ? "*" : ""));
        }
        return cells;
    }

    /** Taps the cell of the amount, then withdraw. */
    private static void withdrawAmount(WithDrawActivity withdraw, String amount) {
        RecyclerView rv = withdraw.findViewById(R.id.rv);
        // The index in amounts is the child position, so the novice cell must be named with its
        // marker, as "0.3*".
        User.tap(rv.getChildAt(amounts(withdraw).indexOf(amount)));
        User.tap(withdraw.findViewById(R.id.btn_withdraw));
    }

    /**
     * A typed version of User.dialog, so a test can wait for one dialog class even while another
     * dialog is showing.
     */
    private static <T extends DialogFragment> T dialog(FragmentActivity activity, Class<T> type) {
        return User.await(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && ((DialogFragment) f).getDialog() != null) {
                    return type.cast(f);
                }
            }
            return null;
        });
    }

    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    private static List<String> texts(DialogFragment dialog) {
        return User.texts(dialog.getDialog().getWindow().getDecorView());
    }

    /**
     * Reads the amounts the feed presenter has loaded rather than the rows on screen, so the count
     * covers every loaded page: 20 after the first page, 22 after the load-more.
     */
    private static List<String> flow(WalletActivity wallet) {
        List<String> rows = new ArrayList<>();
        for (Fragment f : wallet.getSupportFragmentManager().getFragments()) {
            if (f instanceof FeedsFragment) {
                ((com.qualerix.baselibrary.feed.ui.feeds.FeedsPresenterImpl) ((FeedsFragment) f).getPresenter()).getFeeds().forEach(b -> rows.add(((WalletFeedBean) b).getAmount()));
            }
        }
        return rows;
    }

    @Test
    public void walletFromTheMineTabShowsTotalsAndPagedFlowAndOpensWithdraw() {
        WalletActivity wallet = wallet(LIN);
        User.await(() -> "8.8".equals(text(wallet, R.id.mTvMoney)));
        assertEquals("6.4", text(wallet, R.id.mTvBonus));
        User.await(() -> flow(wallet).size() == 20);
        List<String> seen = User.texts(wallet.getWindow().getDecorView());
        assertTrue(seen.toString(), seen.contains("+0.4") && seen.contains("Dividend"));

        // pulled up (again while the refresh still settles)
        User.await(((SmartRefreshLayout) wallet.findViewById(R.id.swipeToLoadLayout))::autoLoadMore);
        // 20 rows from the first page plus 2 from the last page gives 22.
        User.await(() -> flow(wallet).size() == 22);
        // the tips come as the list's footer once its last page is in
        User.await(() -> wallet.getTipFooterView() != null && wallet.getTipFooterView().getParent() != null);
        assertEquals("Dividends and withdrawals of your wallet", ((TextView) wallet.getTipFooterView().findViewById(R.id.tv_tip)).getText().toString());

        User.tap(wallet.findViewById(R.id.mBtnWithdraw));
        assertTrue(User.follow() instanceof WithDrawActivity);
    }

    @Test
    public void withdrawingAnAmountTheBalanceCoversPostsItAndTheBalanceFalls() {
        WalletActivity wallet = wallet(LIN);
        WithDrawActivity withdraw = withdraw(wallet);
        // The withdraw screen shows two decimals, "8.80", while the wallet shows the same balance
        // as "8.8".
        assertEquals("8.80", text(withdraw, R.id.tv_money));
        // LIN has not yet used the novice withdrawal, so 0.3 shows first with its label.
        assertEquals(List.of("0.3*", "1", "5", "20", "50"), amounts(withdraw));
        // the account and the tips come in by requests of their own
        User.await(() -> "lin****pay@example.com".equals(text(withdraw, R.id.alipay_account)));
        User.await(() -> "1. Withdrawals go to the bound Alipay account\n2. They arrive within 1-3 working days".equals(text(withdraw, R.id.tv_tips)));

        // 8.80 − 5 = 3.80 on this screen; the wallet below must show 3.8 and put the new "-5" row
        // first in its flow.
        withdrawAmount(withdraw, "5");
        SureDialog done = dialog(withdraw, SureDialog.class);
        assertTrue(texts(done).toString(), texts(done).contains("Withdrawal submitted"));
        assertEquals("3.80", text(withdraw, R.id.tv_money));
        User.await(() -> "3.8".equals(text(wallet, R.id.mTvMoney)));
        User.await(() -> "-5".equals(flow(wallet).get(0)));
    }

    @Test
    public void withoutAnAccountTheRealNameScreenBindsAndCertifiesAndTheNoviceItemLeaves() {
        WithDrawActivity withdraw = withdraw(wallet(ZHOU));
        assertEquals(withdraw.getString(R.string.undeclared), text(withdraw, R.id.alipay_account));
        assertFalse(UserManager.getInstance().getUserInfo().isCerStatus());

        // With no bound account, the novice amount opens the real-name screen instead of a dialog,
        // and passes the amount "0.3" without the marker.
        withdrawAmount(withdraw, "0.3*");
        Intent bind = User.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("0.3", bind.getStringExtra("amount"));
        // The await already consumed the intent, so the screen is opened from it directly.
        WithdrawWithNameActivity certify = (WithdrawWithNameActivity) User.open(bind);
        // With both fields empty, the name is checked first; with a name but no account, the next
        // tap asks for the account.
        User.tap(certify.findViewById(R.id.btn_sure));
        assertEquals(certify.getString(R.string.input_real_name), toast());
        ((EditText) certify.findViewById(R.id.et_name)).setText("Zhou Min");
        User.settle(1600);
        User.tap(certify.findViewById(R.id.btn_sure));
        assertEquals(certify.getString(R.string.input_account_alipay), toast());
        ((EditText) certify.findViewById(R.id.et_acount)).setText("zhou.min@example.com");
        User.settle(1600);
        User.tap(certify.findViewById(R.id.btn_sure));

        SureDialog done = dialog(certify, SureDialog.class);
        assertTrue(texts(done).toString(), texts(done).contains("Withdrawal submitted"));
        // Certification updates the local user info and removes the used novice item; 2.00 − 0.3 =
        // 1.70.
        assertTrue(UserManager.getInstance().getUserInfo().isCerStatus());
        User.await(() -> amounts(withdraw).equals(List.of("1", "5", "20", "50")));
        assertEquals("1.70", text(withdraw, R.id.tv_money));
        User.tap(done.getView().findViewById(R.id.btn_confirm));
        User.await(certify::isFinishing);
        // The backend must also report the user as certified, not only the local UserManager.
        assertTrue(ApiClient.getInstance().getApiService().getUserInfo().blockingGet().getData().isCerStatus());
        ARouter.getInstance().build("/app/kyc").navigation();
        KycActivity kyc = (KycActivity) User.follow();
        // A certified user sees the authed text, the yes image, and no sure button.
        assertEquals(kyc.getString(R.string.authed), text(kyc, R.id.tv_state));
        assertEquals(R.mipmap.img_real_view_yes, state(kyc));
        assertEquals(View.GONE, kyc.findViewById(R.id.btn_sure).getVisibility());
    }

    @Test
    public void kycOfAnUncertifiedUserLeadsToWithdraw() {
        main(ZHOU);
        ARouter.getInstance().build("/app/kyc").navigation();
        KycActivity kyc = (KycActivity) User.follow();
        // For the uncertified ZHOU, the KYC screen offers the sure button, which leads to the
        // withdraw screen.
        assertEquals(kyc.getString(R.string.not_authed), text(kyc, R.id.tv_state));
        assertEquals(R.mipmap.img_real_view_no, state(kyc));
        User.tap(kyc.findViewById(R.id.btn_sure));
        assertTrue(User.follow() instanceof WithDrawActivity);
    }

    /** The resource of the KYC screen's status image. */
    private static int state(KycActivity kyc) {
        // Uses Robolectric's shadow to get the resource id the shown drawable was created from.
        return shadowOf(((ImageView) kyc.findViewById(R.id.iv_state)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void anAmountAboveTheBalanceIsRefusedWithTheToast() {
        WithDrawActivity withdraw = withdraw(wallet(ZHOU));
        // ZHOU's 2.00 cannot cover 5, so only the balance toast appears; no screen starts and the
        // balance stays unchanged.
        withdrawAmount(withdraw, "5");
        assertEquals(withdraw.getString(R.string.toast_balance_less), toast());
        User.settle(300);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("2.00", text(withdraw, R.id.tv_money));
    }

    @Test
    public void aSecondNoviceWithdrawalGetsThe9005DialogAndTheNoviceItemLeavesTheList() {
        WalletActivity wallet = wallet(LIN);
        WithDrawActivity withdraw = withdraw(wallet);
        // LIN's first novice withdrawal succeeds: 8.80 − 0.3 = 8.50.
        withdrawAmount(withdraw, "0.3*");
        SureDialog done = dialog(withdraw, SureDialog.class);
        User.tap(done.getView().findViewById(R.id.btn_confirm));
        User.settle(1600);

        // Tapping the novice cell a second time is refused with a dialog, and the balance stays at
        // 8.50.
        withdrawAmount(withdraw, "0.3*");
        CancelSureDialog refused = dialog(withdraw, CancelSureDialog.class);
        assertTrue(texts(refused).toString(), texts(refused).contains("The new user amount can be withdrawn once."));
        assertEquals("8.50", text(withdraw, R.id.tv_money));

        // After finishing and reopening the screen from the same wallet, the grid loads again
        // without the used novice item.
        withdraw.finish();
        assertEquals(List.of("1", "5", "20", "50"), amounts(withdraw(wallet)));
    }
}
