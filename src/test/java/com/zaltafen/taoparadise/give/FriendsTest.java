/*
 * Drives the friends screens end to end under Robolectric, against the backend field inherited
 * from AppTest. Each test logs a phone in and routes to the main screen on a chosen tab. It then
 * taps through views, taking each newly started activity with User.follow before reading it. Views
 * are found by id or by shown text, walking the window's view tree with byText and tab, and each
 * wait goes through User.await so asynchronous loads land before any assertion. The tests cover
 * the friends list and its inviter button, the nickname search with its sort tabs, and the way
 * into search from the bonus tab's group page.
 */
package com.zaltafen.taoparadise.give;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import android.widget.EditText;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.start.AppTest;
import com.zaltafen.taoparadise.start.User;
import com.zaltafen.taoparadise.ui.friends.MyFriendsActivity;
import com.zaltafen.taoparadise.ui.friends.serch.SerchFriendsActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

/** My friends (from the mine tab), and searching and sorting them (from its search header). */
@RunWith(RobolectricTestRunner.class)
public class FriendsTest extends AppTest {

    /**
     * Logs in before routing, so the main screen opens with that session; the tab extra chooses
     * which main tab shows, and User.follow returns the activity this navigation started.
     */
    private static FragmentActivity main(BackendServer backend, String phone, String tab) {
        User.login(backend, phone);
        ARouter.getInstance().build("/app/main").withString("tab", tab).navigation();
        return User.follow();
    }

    /**
     * Texts come only from the activity's decor view, so anything in a separate window, such as a
     * dialog or popup, is not included.
     */
    private static List<String> texts(FragmentActivity activity) {
        return User.texts(activity.getWindow().getDecorView());
    }

    /** The shown view whose text starts with text. */
    static View byText(View view, String text) {
        // isShown is also false when any ancestor is hidden, so returning here prunes the whole
        // subtree and views in hidden pages never match.
        if (!view.isShown()) {
            return null;
        }
        // A prefix match lets callers pass the start of a longer label; the first match in
        // depth-first child order wins.
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(text)) {
            return view;
        }
        // With the instanceof test in the loop condition, a leaf view runs the loop zero times, so
        // no separate branch is needed.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = byText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The tab titled title of a TabLayout in view. */
    static View tab(View view, String title) {
        // This loop runs only for a TabLayout; String.valueOf turns a tab with no text into
        // "null", which never equals a real title. The tab's own view is returned because that is
        // what a tap needs, and unlike byText there is no isShown check.
        for (int i = 0; view instanceof TabLayout && i < ((TabLayout) view).getTabCount(); i++) {
            if (title.equals(String.valueOf(((TabLayout) view).getTabAt(i).getText()))) {
                return ((TabLayout) view).getTabAt(i).view;
            }
        }
        // A TabLayout without a matching title is still descended into, so a nested TabLayout
        // further down can match.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = tab(((ViewGroup) view).getChildAt(i), title);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void myFriendsShowsSpeedsGroupBeansAndTheFeedAndChatsWithTheInviter() {
        FragmentActivity mine = main(backend, "13800000001", "mine");
        // The button is awaited because the mine tab's content may not exist yet when main
        // returns.
        User.tap(User.await(() -> mine.findViewById(R.id.mine_friend)));
        FragmentActivity friends = User.follow();
        assertTrue(friends instanceof MyFriendsActivity);
        // Waiting for a row's name ensures the list has loaded before the figures below are read.
        User.await(() -> texts(friends).contains("Zhou"));
        // Lin's add speed and the power of the group under Lin (12 + 2)
        assertTrue(texts(friends).contains("0.1"));
        assertTrue(texts(friends).contains("14"));
        // Lin was invited by nobody: the inviter button opens nothing
        User.tap(friends.findViewById(R.id.toolbar_right));
        // Settling 500 ms gives any start the tap triggers time to happen, so a null next start
        // means the button really opened nothing.
        User.settle(500);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // The second phone logs in over the first without a logout; this account has an inviter,
        // so the same button opens a chat that shows the inviter's name.
        FragmentActivity zhou = main(backend, "13800000002", "mine");
        User.tap(User.await(() -> zhou.findViewById(R.id.mine_friend)));
        FragmentActivity zhouFriends = User.follow();
        User.tap(zhouFriends.findViewById(R.id.toolbar_right));
        FragmentActivity chat = User.follow();
        User.await(() -> texts(chat).contains("Lin"));
    }

    @Test
    public void aNicknameFiltersTheFeedAndTheSortTabsTurnUpAndDown() {
        FragmentActivity mine = main(backend, "13800000001", "mine");
        User.tap(User.await(() -> mine.findViewById(R.id.mine_friend)));
        FragmentActivity friends = User.follow();
        // the search header: the text's parent takes the tap
        User.tap((View) User.await(() -> byText(friends.getWindow().getDecorView(), "搜索好友昵称")).getParent());
        FragmentActivity search = User.follow();
        assertTrue(search instanceof SerchFriendsActivity);
        // A known row appearing marks the unfiltered first load as done.
        User.await(() -> texts(search).contains("Wang"));
        // the list's pull-to-refresh closes after its first load; a search asked before then is dropped
        User.await(() -> ((SmartRefreshLayout) search.findViewById(R.id.swipeToLoadLayout)).getState() == RefreshState.None);

        // With the nickname field empty, the search button only shows the text_zero_order toast;
        // GivingTest.toast reads the latest toast Robolectric recorded.
        User.tap(search.findViewById(R.id.btn_serch));
        assertEquals(search.getString(R.string.text_zero_order), GivingTest.toast());
        ((EditText) search.findViewById(R.id.et_nickname)).setText("Zh");
        User.tap(search.findViewById(R.id.btn_serch));
        // The unmatched row vanishing is the sign that the filtered response arrived; rows whose
        // nickname starts with the typed text stay.
        User.await(() -> !texts(search).contains("Wang"));
        assertTrue(texts(search).contains("Zhou"));

        // the filter sub-tab: personal beans, most first; tapping the tab again turns the arrow up
        User.tap(tab(search.getWindow().getDecorView(), "筛选"));
        User.await(() -> texts(search).contains("个人豆：12"));
        List<String> shown = texts(search);
        // Passes when the smaller figure is not shown at all; otherwise the 12-bean row must come
        // before the 2-bean row, as most-first ordering requires.
        assertTrue(!shown.contains("个人豆：2") || shown.indexOf("个人豆：12") < shown.indexOf("个人豆：2"));
        View personal = tab(search.getWindow().getDecorView(), "个人好友");
        // The arrow's direction is read from its enabled flag: enabled before the tap, disabled
        // after it.
        assertTrue(personal.findViewById(R.id.iv_tab_title_filtrate).isEnabled());
        User.tap(personal);
        assertFalse(personal.findViewById(R.id.iv_tab_title_filtrate).isEnabled());
    }

    @Test
    public void theBonusTabsGroupSubTabsSearchHeaderOpensTheSearch() {
        FragmentActivity main = main(backend, "13800000001", "bonus");
        // the sub-tabs' pager scrolls smoothly, one step a drawn frame: draw them until the group page is selected
        User.tap(User.await(() -> ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(1)).view);
        // The pager's id lives in the base library's R class, not the app's.
        ViewPager pager = main.findViewById(com.qualerix.baselibrary.R.id.viewpager);
        // Each round moves the main looper clock on by 16 ms, about one frame, and runs
        // computeScroll by hand; scrollX equal to the pager width means page index 1 is fully in
        // place, e.g. width 480 ends the wait at scrollX 480.
        User.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            pager.computeScroll();
            return pager.getScrollX() == pager.getWidth();
        });
        pager.computeScroll();
        // the group feed's first row, the search header, laid out on screen: the text's parent takes the tap
        User.await(() -> User.texts(main.getWindow().getDecorView()).contains("搜索好友昵称"));
        User.tap((View) byText(main.getWindow().getDecorView(), "搜索好友昵称").getParent());
        // User.follow returns the activity the header tap started.
        assertTrue(User.follow() instanceof SerchFriendsActivity);
    }
}
