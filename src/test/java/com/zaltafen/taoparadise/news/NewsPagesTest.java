/*
 * Opens the news SDK's detail pages from the home tab's news channel. newsChannel launches the
 * app, accepts the splash dialog, selects tab 1 and waits until the pager has scrolled a full
 * page. openItem finds the shown feed list, sends it a synthetic touch on the row whose texts
 * include a title, and follows the started activity. Each test checks which page class opened and
 * the URL its WebView last loaded. The reward tests also compare the account's total candy before
 * and after the looper runs past the reading countdown.
 */
package com.zaltafen.taoparadise.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lordara.newssdk.R;
import com.lordara.newssdk.core.detail.ad.AdLandingActivity;
import com.lordara.newssdk.core.detail.article.comment.CommentPageActivity;
import com.lordara.newssdk.core.detail.article.gallery.GalleryPageActivity;
import com.lordara.newssdk.core.detail.article.news.NewsPageActivity;
import com.lordara.newssdk.core.detail.article.video.VideoPageActivity;
import com.qualerix.common.PrefsManager;
import com.zaltafen.taoparadise.api.ApiClient;
import com.zaltafen.taoparadise.start.AppTest;
import com.zaltafen.taoparadise.start.User;
import com.zaltafen.taoparadise.widget.countdown.CountdownView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.time.Duration;

/** The news SDK's detail pages, opened from the home tab's news channel as a user taps its items. */
@RunWith(RobolectricTestRunner.class)
public class NewsPagesTest extends AppTest {

    /** Launcher, consent, the home tab's news channel; the item with the given title tapped: its page. */
    private static FragmentActivity openItem(String title) {
        return openItem(newsChannel(), title);
    }

    /** Launcher, consent, the home tab's news channel: the main screen. */
    private static FragmentActivity newsChannel() {
        FragmentActivity splash = User.launch();
        User.tap(User.dialog(splash).getDialog().findViewById(com.zaltafen.taoparadise.R.id.tv_sure));
        FragmentActivity main = User.follow();
        User.tap(((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).view);
        ViewPager pager = main.findViewById(R.id.viewpager);
        // Idles the main looper one 16 ms frame at a time and calls computeScroll so the pager's
        // smooth scroll advances. The channel counts as shown once scrollX equals one page width,
        // for example 1080 for a 1080-wide pager on page 1.
        User.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            pager.computeScroll();
            return pager.getScrollX() == pager.getWidth();
        });
        return main;
    }

    /**
     * Only rows currently laid out in the list are searched, and each one whose texts include the
     * title gets the touch.
     */
    private static FragmentActivity openItem(FragmentActivity main, String title) {
        ListView feed = User.await(() -> find(main.getWindow().getDecorView(), ListView.class));
        for (int i = 0; i < feed.getChildCount(); i++) {
            View item = feed.getChildAt(i);
            if (User.texts(item).contains(title)) { // a finger down and up on the item, which the list handles
                long now = SystemClock.uptimeMillis();
                // Coordinates are the row's centre in the list's own space: for example, a row
                // with top 200 and bottom 400 gives y 300.
                feed.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, item.getWidth() / 2f, (item.getTop() + item.getBottom()) / 2f, 0));
                feed.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, item.getWidth() / 2f, (item.getTop() + item.getBottom()) / 2f, 0));
            }
        }
        return User.follow();
    }

    /**
     * Depth-first, first match wins. A ListView must also be shown, so hidden feeds on other pages
     * are passed over; other types match even when hidden, which lets tests assert that a
     * countdown is not shown.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view) && (type != ListView.class || view.isShown())) {
            return type.cast(view);
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                T found = find(((android.view.ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * URL last loaded into the page's WebView, as recorded by Robolectric's shadow.
     */
    private static String loaded(FragmentActivity page) {
        return shadowOf((WebView) page.findViewById(R.id.web_container)).getLastLoadedUrl();
    }

    /**
     * The account's total candy from the backend, held as a BigDecimal so the +2 comparison is
     * done in decimal arithmetic.
     */
    private static BigDecimal candy() {
        return new BigDecimal(ApiClient.getInstance().getApiService().queryMine().blockingGet().getData().getTotalCandy());
    }

    /**
     * Reading the article past its countdown raises total candy by 2, and the app stores the page
     * URL under newsUrl. Reopening the same article shows no countdown, and another 21 seconds
     * adds nothing.
     */
    @Test
    public void articleOpensWithItsPageAndReadingItEarnsTheReward() {
        User.login(backend, "13800000001");
        BigDecimal before = candy();
        FragmentActivity main = newsChannel();
        FragmentActivity page = openItem(main, "城市公园春季花展开幕");
        assertTrue(page instanceof NewsPageActivity);
        assertEquals("https://m.example.com/article/1001", loaded(page));
        // config 400200: an article read for 20 s earns 2 candy
        View countdown = User.await(() -> find(page.getWindow().getDecorView(), CountdownView.class));
        User.await(countdown::isShown);
        // 21 seconds of looper time, just past the 20-second countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        User.await(() -> candy().equals(before.add(BigDecimal.valueOf(2))));
        // the app keeps the rewarded article once the claim's answer is back
        User.await(() -> loaded(page).equals(PrefsManager.getInstance(page).get("newsUrl", "")));
        User.tap(page.findViewById(R.id.news_back));
        assertTrue(page.isFinishing());

        // the article rewarded last: opened again, no countdown and no second reward
        FragmentActivity again = openItem(main, "城市公园春季花展开幕");
        User.settle(500);
        assertFalse(find(again.getWindow().getDecorView(), CountdownView.class).isShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        User.settle(300);
        assertEquals(before.add(BigDecimal.valueOf(2)), candy());
    }

    /**
     * Ten READ_ARTICLE claims made directly through the API use up the day, so the gallery page
     * shows no countdown and candy stays unchanged.
     */
    @Test
    public void overTheDailyReadingLimitAnArticleGetsNoCountdownNorReward() {
        User.login(backend, "13800000001");
        for (int i = 0; i < 10; i++) { // config 400200: 10 article rewards a day, all taken
            ApiClient.getInstance().getApiService().getTaskReward("READ_ARTICLE", "x").blockingGet();
        }
        BigDecimal before = candy();
        FragmentActivity page = openItem("图集：山间云海"); // a gallery is read as an article
        User.settle(500);
        assertFalse(find(page.getWindow().getDecorView(), CountdownView.class).isShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        User.settle(300);
        assertEquals(before, candy());
    }

    @Test
    public void galleryOpensAndItsCommentButtonOpensComments() {
        FragmentActivity page = openItem("图集：山间云海");
        assertTrue(page instanceof GalleryPageActivity);
        assertEquals("https://m.example.com/gallery/1002", loaded(page));
        User.tap(page.findViewById(R.id.gallery_comment));
        FragmentActivity comments = User.follow();
        assertTrue(comments instanceof CommentPageActivity);
        assertTrue(User.texts(comments.getWindow().getDecorView()).contains("评论"));
    }

    @Test
    public void videoOpensWithItsPage() {
        FragmentActivity page = openItem("视频：一分钟学会包饺子");
        assertTrue(page instanceof VideoPageActivity);
        assertEquals("https://m.example.com/video/1003", loaded(page));
        User.settle(300); // logged out: no reading countdown
        assertFalse(find(page.getWindow().getDecorView(), CountdownView.class).isShown());
        // the page's video asks for full screen; back leaves full screen first, then the page
        View video = new View(page);
        boolean[] ended = {false};
        shadowOf((WebView) page.findViewById(R.id.web_container)).getWebChromeClient()
                .onShowCustomView(video, () -> ended[0] = true);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, page.getRequestedOrientation());
        assertTrue(video.isShown());
        page.onBackPressed();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, page.getRequestedOrientation());
        assertTrue(ended[0] && video.getParent() == null);
        assertFalse(page.isFinishing());
        User.tap(page.findViewById(R.id.news_back));
        assertTrue(page.isFinishing());
    }

    @Test
    public void adOpensItsLandingPage() {
        FragmentActivity page = openItem("新品上市 限时优惠");
        assertTrue(page instanceof AdLandingActivity);
        assertEquals("https://ad.example.com/landing/1004", loaded(page));
        User.tap(page.findViewById(R.id.more_button));
        android.app.AlertDialog menu = (android.app.AlertDialog) User.dialog(page).getDialog();
        // Clicks position 0 of the menu's list directly; no row view is needed for the click.
        menu.getListView().performItemClick(null, 0, 0);
        assertEquals(1, shadowOf((WebView) page.findViewById(R.id.web_container)).getReloadInvocations());
        User.tap(page.findViewById(R.id.btnBack));
        assertTrue(page.isFinishing());
    }
}
