/*
 * Drives the app under Robolectric from launch to the third bottom tab and checks the bonus
 * screens' figures, links and exchanges against the backend that AppTest provides. Before each
 * test, start() logs a phone number in with that backend, launches the splash screen, confirms its
 * dialog, follows to the main activity and selects the tab, keeping that activity in main. Static
 * helpers search the live view tree for visible text (find, shown, row, exchangeOf), switch pager
 * tabs by stepping the paused main looper (tab), wait for a dialog holding some text
 * (dialogShowing), and read the candy total straight from the API (candy). HelpBonusRecordTest
 * reuses shown and decor. Assertions read view text, the class names of started intents, and
 * values fetched again from the API after an exchange.
 */
package com.zaltafen.taoparadise.bonus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.api.ApiClient;
import com.zaltafen.taoparadise.start.AppTest;
import com.zaltafen.taoparadise.start.User;
import com.zaltafen.taoparadise.ui.bonus.candy.MyCandyActivity;
import com.zaltafen.taoparadise.ui.bonus.machine.MyMachineActivity;
import com.zaltafen.taoparadise.ui.bonus.rank.BonusRankActivity;
import com.zaltafen.taoparadise.ui.details.beans.BeansDetailsActivity;
import com.zaltafen.taoparadise.ui.details.candy.CandyDetailsActivity;
import com.zaltafen.taoparadise.ui.details.candy.info.CandyInfoActivity;
import com.zaltafen.taoparadise.ui.details.dividend.DividendElementActivity;
import com.zaltafen.taoparadise.share.ShareActivity;
import com.zaltafen.taoparadise.ui.main.MainActivity;
import com.zaltafen.taoparadise.ui.wallet.WalletActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

/** The bonus tab's links and the screens they lead to, from the launcher, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class BonusScreensTest extends AppTest {

    /**
     * The main activity reached in start(), on the bonus tab; every test reads views or follows
     * links from it, directly or through openMachines.
     */
    private FragmentActivity main;

    @Before
    public void start() throws Exception {
        User.login(backend, "13800000001");
        FragmentActivity splash = User.launch();
        // The splash screen first shows a dialog; tapping its tv_sure button lets the app go on,
        // and follow() returns the main activity it starts.
        User.tap(User.dialog(splash).getDialog().findViewById(R.id.tv_sure));
        main = User.follow();
        // Tab index 2 is the third bottom tab.
        User.tap(User.bottomTabs(main).getTabAt(2).view);
    }

    /**
     * Runs find through User.await, so the caller gets the view once a shown TextView containing
     * text has rendered.
     */
    static View shown(View root, String text) {
        return User.await(() -> find(root, text));
    }

    /**
     * Depth-first, parent before children. A view matches when it is shown, is a TextView and its
     * text contains the string; otherwise the children are searched in order and the first match
     * wins, or null comes back when nothing matches.
     */
    static View find(View view, String text) {
        // isShown also needs every ancestor to be visible, so text on hidden pager pages or inside
        // gone views never matches.
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        // The instanceof test in the loop condition makes a leaf view skip the loop and return
        // null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The feed row that shows text. */
    static View row(View root, String text) {
        // Climbs from the matching text view to the item view whose parent is the RecyclerView.
        // The text must lie inside a list row; otherwise the climb reaches the window's root,
        // whose parent is not a View, and the cast fails.
        View row = shown(root, text);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** The exchange button of the feed row that shows text. */
    static View exchangeOf(View root, String text) {
        // Looks up tv_exchange inside that row only, because every row has one and a lookup from
        // the root would return the first row's button.
        return row(root, text).findViewById(R.id.tv_exchange);
    }

    /**
     * The window's root view, so searches cover the whole activity window but not the separate
     * windows of dialogs.
     */
    static View decor(FragmentActivity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Taps a channel tab; Robolectric draws no frames and stands its clock still, so the frames and time of the pager's scroll are run here. */
    static void tab(View root, int index) {
        TabLayout tabs = User.await(() -> root.findViewById(R.id.tabs));
        User.tap(tabs.getTabAt(index).view);
        // Takes the pager two levels above these tabs, found by the base library's id, so the
        // pager that belongs to this tab set is used even when the window holds others.
        ViewPager pager = ((View) tabs.getParent().getParent()).findViewById(com.qualerix.baselibrary.R.id.viewpager);
        // Each round moves the paused clock on by one 16 ms frame and lets the pager step its
        // scroller, until the offset equals index page widths. For example, index 2 on a
        // 1080-pixel-wide pager waits for scrollX 2160.
        User.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            pager.computeScroll();
            return pager.getScrollX() == index * pager.getWidth();
        });
        pager.computeScroll(); // the frame after the last step ends the scroll: the page is selected
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the page's pull-to-refresh animation
    }

    /**
     * Returns the activity's current DialogFragment's dialog once it is showing and its window
     * contains text, and null until then. The text check tells successive dialogs apart, such as
     * the exchange form and the later success notice.
     */
    static Dialog dialogShowing(FragmentActivity activity, String text) {
        return User.await(() -> {
            DialogFragment d = User.dialog(activity);
            return d.getDialog().isShowing() && find(d.getDialog().getWindow().getDecorView(), text) != null ? d.getDialog() : null;
        });
    }

    /**
     * Blocks on queryMine, so the assertion sees the backend's candy figure rather than what a
     * screen shows.
     */
    static String candy() {
        return ApiClient.getInstance().getApiService().queryMine().blockingGet().getData().getTotalCandy();
    }

    /**
     * Returns the next activity intent Robolectric recorded for the tap, without running that
     * activity. Each read consumes one recorded intent, so links are checked one tap at a time.
     */
    private Intent opened(View link) {
        User.tap(link);
        return User.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void bonusTabShowsTheIndexFiguresAndLinksToWalletHelpPagesAndInvite() {
        // Only the first figure is waited for, because the index arrives asynchronously; the
        // others are read once it has arrived.
        User.await(() -> text(R.id.bonus_cumulative_money_total).equals("6.4"));
        assertEquals("1.2", text(R.id.bonus_forever_money_total));
        assertEquals("49", text(R.id.bonus_total_beans)); // power 30 + group 12 + 2 + add 5
        assertEquals("0", text(R.id.bonus_total_candy));
        assertEquals("产出速度 0.5 + 0.1", text(R.id.bonus_output_speed));
        assertEquals("今日任务完成0%", text(R.id.bonus_title_today_candy));
        // three users: three avatars of the top four
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_header_3).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.iv_header_4).getVisibility());

        assertEquals(WalletActivity.class.getName(), opened(main.findViewById(R.id.bonus_cumulative_dividends)).getComponent().getClassName());
        assertTrue(opened(main.findViewById(R.id.bonus_forever_entry)).getStringExtra("url").endsWith("/bonus/forever"));
        assertTrue(opened(main.findViewById(R.id.bonus_ledou_entry)).getStringExtra("url").endsWith("/help/ledou"));
        View invite = main.findViewById(R.id.btn_invite);
        // The invite button is in the layout but not shown on the first sub-tab.
        assertFalse(invite.isShown());
        User.tap(((TabLayout) main.findViewById(R.id.tabs)).getTabAt(1).view); // shown on the group sub-tab
        assertEquals(ShareActivity.class.getName(), opened(invite).getComponent().getClassName());
    }

    @Test
    public void personalSubTabsTaskWallOpensAnItemsLink() {
        // Waits until the task wall's RecyclerView is in the view tree, then uses its direct
        // children as rows.
        View wall = User.await(() -> main.findViewById(R.id.mRecyclerViewTaskWall));
        ViewGroup rows = (ViewGroup) wall;
        // config 500100's items in their sort order
        assertTrue(rows.indexOfChild(row(wall, "Invite friends")) < rows.indexOfChild(row(wall, "Watch videos")));
        // The item's action links back into the app: an intent for MainActivity whose tab extra is
        // home.
        Intent link = opened(row(wall, "Watch videos").findViewById(R.id.action));
        assertEquals(MainActivity.class.getName(), link.getComponent().getClassName());
        assertEquals("home", link.getStringExtra("tab"));
    }

    @Test
    public void groupSubTabListsAllAndThenActiveFriendsWithTheirCounts() {
        // Index 1 of the bonus tab's channel tabs opens the group sub-tab.
        tab(decor(main), 1);
        View group = main.findViewById(R.id.bonus_beans_group_fragment);
        User.await(() -> User.texts(group).containsAll(List.of("邀请总数：2", "活跃好友：1", "Zhou", "Wang")));
        // Searching from group finds the sub-tab's own inner tab set, not the outer one that a
        // search from the decor view finds first, and switches from all friends to active friends.
        tab(group, 1);
        // Only one friend is active, so Zhou stays and Wang must disappear from the shown rows.
        User.await(() -> User.texts(group).contains("Zhou") && !User.texts(group).contains("Wang"));
    }

    @Test
    public void addPowerSubTabExchangesCandyAndTheBonusFiguresFollow() {
        // Index 2 of the channel tabs opens the add-power sub-tab.
        tab(decor(main), 2);
        User.await(() -> text(R.id.bonus_add_get_beans).equals("5")); // the add power and the candy put in so far
        assertEquals("50", text(R.id.bonus_add_ipnut_candy));
        shown(decor(main), "Exchange candy for add-power beans"); // the rule, config 100138
        User.tap(main.findViewById(R.id.bonus_start_add));
        // The exchange form is told apart by its confirm text.
        Dialog exchange = dialogShowing(main, "确认兑换");
        EditText input = exchange.findViewById(R.id.bonus_input_candy);
        assertEquals("10", input.getText().toString()); // the least, from the backend's rule
        // typed anew, the first digit of 15 lies under that least and is kept all the same
        input.setText("");
        input.append("1");
        input.append("5");
        assertEquals("15", input.getText().toString());
        // One add_click step from 10 gives the 20 candy that the next check relies on: 20 × 0.1
        // makes the 2 beans awaited.
        input.setText("10");
        User.tap(exchange.findViewById(R.id.add_click));
        // once typing pauses, the beans it gives are asked for: 20 candy at 0.1
        shown(exchange.getWindow().getDecorView(), "可兑换2加成豆");
        User.tap(exchange.findViewById(R.id.btn_confirm));
        dialogShowing(main, "提交成功");
        // After the confirm, the add beans go from 5 to 7 and the candy put in from 50 to 70,
        // which is the 2 beans and 20 candy of this exchange.
        User.await(() -> text(R.id.bonus_add_get_beans).equals("7"));
        assertEquals("70", text(R.id.bonus_add_ipnut_candy));
        User.await(() -> text(R.id.bonus_total_beans).equals("51")); // event 18: the bonus index reloads
        // Read from the backend, not from a screen.
        assertEquals("100.5", candy());
    }

    @Test
    public void rankingListsPowerThenForeverBonus() {
        User.tap(main.findViewById(2131296422));
        // follow returns the activity started by the tap, which must be the ranking.
        FragmentActivity rank = User.follow();
        assertTrue(rank instanceof BonusRankActivity);
        shown(decor(rank), "Lin");
        // Channel tab 1 switches from the power list, where Lin shows, to the forever-bonus list,
        // where 1.2 shows.
        tab(decor(rank), 1);
        shown(decor(rank), "1.2");
    }

    @Test
    public void beansSubTabSeeDetailListsTheBeansLedger() {
        // The see-detail button is waited for because it appears only once the beans sub-tab has
        // loaded.
        User.tap(User.await(() -> main.findViewById(R.id.mBtnSeeDetail)));
        FragmentActivity beans = User.follow();
        assertTrue(beans instanceof BeansDetailsActivity);
        shown(decor(beans), "Signed in");
        shown(decor(beans), "Watched videos");
        assertTrue(User.texts(decor(beans)).contains("+28")); // the app signs the amount itself: not "++28"
    }

    @Test
    public void candyDashboardLeadsToLedgerAndMachinesWhereAnExchangeSpendsCandy() throws Exception {
        User.tap(main.findViewById(R.id.bonus_today_candy));
        FragmentActivity dashboard = User.follow();
        assertTrue(dashboard instanceof CandyDetailsActivity);
        shown(decor(dashboard), "Active friends add to the speed"); // config 100139
        User.tap(dashboard.findViewById(R.id.layout_candy_task_personal));
        Dialog rule = dialogShowing(dashboard, "Watch videos for candy\nSign in every day"); // config 100140
        // The rule dialog is closed before the dashboard is tapped again.
        User.tap(rule.findViewById(R.id.btn_confirm));
        User.tap(dashboard.findViewById(R.id.candy_check_balance));
        FragmentActivity ledger = User.follow();
        assertTrue(ledger instanceof CandyInfoActivity);
        shown(decor(ledger), "Task reward");
        assertTrue(User.texts(decor(ledger)).contains("+120"));
        User.tap(ledger.findViewById(R.id.btn_exchange));
        FragmentActivity machines = User.follow();
        assertTrue(machines instanceof MyCandyActivity);

        // Each machine's exchange opens a conditions dialog named after the machine; its confirm
        // button is tapped by raw id.
        User.tap(exchangeOf(decor(machines), "Basic mill"));
        Dialog conditions = dialogShowing(machines, "Basic mill");
        User.tap(conditions.findViewById(2131296445));
        dialogShowing(machines, "Basic mill");
        User.await(() -> !conditions.isShowing());
        // The refused exchange in exchangeIsRefusedWhenItsConditionsFail leaves 120.5, so this
        // exchange spent 100 candy.
        assertEquals("20.5", candy());
        shown(decor(machines), "基础速度0.7"); // event 2: the list reloads, with the base speed 0.5 + 0.2

        // offline, the dashboard's pull-to-refresh fails and ends
        backend.stop();
        SmartRefreshLayout refresh = dashboard.findViewById(R.id.srl_refresh);
        // autoRefresh returns true once it starts a refresh, and the state is PullDownToRefresh at
        // once. The loop then steps frames until the failed request lets the header return to
        // None.
        assertTrue(refresh.autoRefresh());
        assertEquals(RefreshState.PullDownToRefresh, refresh.getState());
        User.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); // the header's animation
            return refresh.getState() == RefreshState.None;
        });
    }

    @Test
    public void exchangeIsRefusedWhenItsConditionsFail() {
        FragmentActivity machines = openMachines();
        // The speed mill is on the second machine tab.
        tab(decor(machines), 1);
        User.tap(exchangeOf(decor(machines), "Speed mill"));
        Dialog conditions = dialogShowing(machines, "Speed mill");
        User.tap(conditions.findViewById(2131296445));
        // ToastUtils shows its text in a view of its own
        User.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().stream()
                .anyMatch(t -> t.getView() instanceof TextView && ((TextView) t.getView()).getText().toString().contains("not enough power")));
        // A refused exchange keeps the conditions dialog open and leaves the candy at 120.5.
        assertTrue(conditions.isShowing());
        assertEquals("120.5", candy());
    }

    @Test
    public void dividendMillOpensTheDividendElementWhoseDeductionSpendsPower() {
        FragmentActivity machines = openMachines();
        tab(decor(machines), 1);
        View list = exchangeOf(decor(machines), "Speed mill");
        // Climbs from a visible row's button to its RecyclerView. The dividend row lies below the
        // fold, and find sees only rows the RecyclerView has laid out, so the list is scrolled
        // first.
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
        // Power is read again from the bonus index, so the deduction is checked at the backend
        // rather than on screen.
        assertEquals("20", ApiClient.getInstance().getApiService().getBonusIndex().blockingGet().getData().getPersonalPower());
    }

    /**
     * Same first step as the candy test, but goes from the dashboard straight to the machine list
     * through btn_candy_my_machine.
     */
    private FragmentActivity openMachines() {
        User.tap(main.findViewById(R.id.bonus_today_candy));
        FragmentActivity dashboard = User.follow();
        User.tap(dashboard.findViewById(R.id.btn_candy_my_machine));
        return User.follow();
    }
}
