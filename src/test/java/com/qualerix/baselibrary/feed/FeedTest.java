/*
 * Tests the feed layer: BaseFeedDataSource's item list, and a FeedsFragment placed in a real
 * activity that refreshes and pages through a scripted source. PagedSource answers synchronously
 * with ids built from its refresh count, so each refresh can be recognised ("1a" first, "2a" after
 * a second refresh), and its counters let tests assert how many calls reached it. open attaches
 * the fragment through a feedbase presenter and idles the main looper, so the first activation's
 * refresh has already run before any assertion; shown reads the adapter's data back as ids.
 */
package com.qualerix.baselibrary.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.qualerix.TestApp;
import com.qualerix.baselibrary.R;
import com.qualerix.baselibrary.feed.bean.BaseFeedBean;
import com.qualerix.baselibrary.feed.source.BaseFeedDataSource;
import com.qualerix.baselibrary.feed.source.FeedDataSource;
import com.qualerix.baselibrary.feed.source.FeedDataSource.LoadMode;
import com.qualerix.baselibrary.feed.ui.feed.BaseFeedPresenter;
import com.qualerix.baselibrary.feed.ui.feed.BaseFeedViewHolder;
import com.qualerix.baselibrary.feed.ui.feed.FeedPresenter;
import com.qualerix.baselibrary.feed.ui.feeds.FeedsFragment;
import com.qualerix.baselibrary.feed.ui.feeds.FeedsPresenterImpl;
import com.qualerix.baselibrary.feedbase.AbstractFeedType;
import com.qualerix.baselibrary.mvp.MvpView;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The feed bases: BaseFeedDataSource, and a FeedsFragment with its presenter loading through it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class FeedTest {

    /**
     * A single feed type whose type list holds only itself, tying type 0 to the Holder view holder
     * and the Item presenter over an existing layout.
     */
    public static class Type extends AbstractFeedType {
        static final Type ITEM = new Type();

        Type() {
            super(0, R.layout.toolbar_left, Holder.class, Item.class);
            abstractFeedTypes = new AbstractFeedType[]{this};
        }
    }

    public static class Holder extends BaseFeedViewHolder<Item> {
        public Holder(View itemView) {
            super(itemView);
        }
    }

    public static class Item extends BaseFeedPresenter<Holder> {
        public Item(BaseFeedBean bean) {
            super(bean);
        }
    }

    /**
     * Answers at once unless held: a refresh in refreshMode (REPLACE brings three new items), the
     * first load-more one page of two, the next NONE.
     */
    public static class PagedSource extends BaseFeedDataSource {
        /**
         * refreshMode picks the refresh answer and extra travels with it. hold swallows refreshes
         * without answering. refreshes counts every refresh call, and pages counts load-more calls
         * since the last refresh.
         */
        LoadMode refreshMode = LoadMode.REPLACE;
        Object extra;
        boolean hold;
        int refreshes;
        int pages;

        @Override
        public void setResultCallback(ResultCallback callback) {
            // Counting and the paging reset happen before the hold check, so a held refresh still
            // counts and still restarts paging.
            refreshes++;
            pages = 0;
            if (hold) {
                return;
            }
            List<BaseFeedBean> items = null;
            if (refreshMode == LoadMode.REPLACE) {
                // Ids carry the refresh number, so the first refresh gives 1a, 1b, 1c and the
                // second gives 2a, 2b, 2c.
                items = beans(refreshes + "a", refreshes + "b", refreshes + "c");
                replaceItems(items);
            }
            // Modes other than REPLACE answer with null items. ERROR adds an exception; NONE with
            // extra lets pinned feeds change without new items.
            callback.onResult(items, extra, refreshMode, refreshMode == LoadMode.ERROR ? new Exception() : null);
        }

        @Override
        public void setLoadCallback(LoadCallback callback) {
            // Because of the post-increment, only the first call after a refresh sees 0 and gets
            // p1, p2. Later calls answer NONE with null items.
            List<BaseFeedBean> items = pages++ == 0 ? beans("p1", "p2") : null;
            if (items != null) {
                appendItems(items);
            }
            callback.onResult(items, null, items == null ? LoadMode.NONE : LoadMode.APPEND, null);
        }
    }

    static List<BaseFeedBean> beans(String... ids) {
        List<BaseFeedBean> beans = new ArrayList<>();
        for (String id : ids) {
            // The empty anonymous subclass is what allows a BaseFeedBean to be created here; every
            // bean gets the one test type.
            BaseFeedBean bean = new BaseFeedBean() {
            };
            bean.setId(id);
            bean.setFeedType(Type.ITEM);
            beans.add(bean);
        }
        return beans;
    }

    /** Ids of beans, or of the beans behind feed presenters. */
    static List<String> ids(List<?> items) {
        List<String> ids = new ArrayList<>();
        for (Object item : items) {
            // Presenters are unwrapped to their bean. Anything else must be a BaseFeedBean, or the
            // cast throws.
            ids.add((item instanceof FeedPresenter ? ((FeedPresenter) item).getFeed() : (BaseFeedBean) item).getId());
        }
        return ids;
    }

    static Map<String, Object> pinned(String... ids) {
        Map<String, Object> extra = new HashMap<>();
        // The flag and the list together make the extra carry pinned feeds, with one bean for each
        // given id.
        extra.put("_top_update", true);
        extra.put("_top_feeds", beans(ids));
        return extra;
    }

    static void idle() {
        // Runs main-looper work that falls due within three seconds, including posted and delayed
        // fragment work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /** Opens an activity whose feedbase presenter puts a "news" FeedsFragment on it. */
    static FeedsFragment open(PagedSource source) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        // The container takes the id that the fragment is attached into below.
        container.setId(R.id.fl_content);
        activity.setContentView(container);
        com.qualerix.baselibrary.feedbase.BaseFeedPresenter<MvpView> screen =
                new com.qualerix.baselibrary.feedbase.BaseFeedPresenter<MvpView>() {
                    @Override
                    protected FeedDataSource createDataSource() {
                        return source;
                    }
                };
        // The "news" name given here comes back later as each feed's from value.
        screen.attachFeedsFragment(R.id.fl_content, "news", activity.getSupportFragmentManager());
        idle();
        return screen.getFragment();
    }

    static List<String> shown(FeedsFragment fragment) {
        return ids(fragment.getFeedsAdapter().getData());
    }

    @Test
    public void dataSourceKeepsRefreshedItemsAheadOfPagedOnes() {
        PagedSource source = new PagedSource();
        // The resulting order is refreshed items first, then prepended, then appended, even though
        // the calls were made in a different order.
        source.appendItems(beans("p1"));
        source.refresh(beans("r1"));
        source.prependItems(beans("q1"));
        List<BaseFeedBean> before = source.getItems();
        assertEquals(Arrays.asList("r1", "q1", "p1"), ids(before));

        // Only the non-refreshed part is replaced: r1 stays, and q1 and p1 give way to x1. The
        // list fetched earlier still holds three items, so getItems hands out a separate list.
        source.replaceItems(beans("x1"));
        assertEquals(Arrays.asList("r1", "x1"), ids(source.getItems()));
        assertEquals(3, before.size());

        Disposable request = Disposables.empty();
        source.addDisposable(request);
        // cancelRequests disposes whatever addDisposable collected.
        source.cancelRequests();
        assertTrue(request.isDisposed());
    }

    @Test
    public void feedsRefreshOnFirstActivationAndPageUntilTheSourceRunsDry() {
        PagedSource source = new PagedSource();
        FeedsFragment fragment = open(source);
        FeedsPresenterImpl presenter = fragment.getPresenter();
        // open has already run the first refresh, which brings three items.
        assertEquals(Arrays.asList("1a", "1b", "1c"), shown(fragment));
        assertEquals("news", presenter.getFeeds().get(0).getFrom());
        assertTrue(fragment.getRecycleView().findViewHolderForAdapterPosition(0) instanceof Holder);

        // The first load-more appends p1 and p2. The second gets NONE and turns the footer refresh
        // off. The third never reaches the source, since pages stays at 2.
        presenter.loadMore(true);
        assertEquals(Arrays.asList("1a", "1b", "1c", "p1", "p2"), shown(fragment));
        presenter.loadMore(true);
        assertFalse(fragment.isFooterRefreshEnable());
        presenter.loadMore(true);
        assertEquals(2, source.pages);

        // Deactivating and reactivating leaves refreshes at 1, so only the first activation
        // triggers a refresh.
        fragment.setActive(false);
        fragment.setActive(true);
        idle();
        assertEquals(1, source.refreshes);

        // An explicit refresh turns the footer refresh back on and replaces the list with the
        // second set.
        presenter.refreshFeeds(true);
        assertTrue(fragment.isFooterRefreshEnable());
        assertEquals(Arrays.asList("2a", "2b", "2c"), shown(fragment));
    }

    @Test
    public void pinnedFeedsLeadTheListAndAreSwappedOnTheNextRefresh() {
        PagedSource source = new PagedSource();
        source.extra = pinned("t1");
        FeedsFragment fragment = open(source);
        // The pinned t1 leads the refreshed items, and the source marks its first item as top.
        assertEquals(Arrays.asList("t1", "1a", "1b", "1c"), shown(fragment));
        assertTrue(source.getItems().get(0).isTop());

        // A NONE refresh brings no items, yet the new pinned pair replaces t1 in both the adapter
        // and the source, while 1a to 1c stay.
        source.refreshMode = LoadMode.NONE;
        source.extra = pinned("t2", "t3");
        fragment.getPresenter().refreshFeeds(false);
        assertEquals(Arrays.asList("t2", "t3", "1a", "1b", "1c"), shown(fragment));
        assertEquals(Arrays.asList("t2", "t3", "1a", "1b", "1c"), ids(source.getItems()));
    }

    @Test
    public void failedRefreshOfAnEmptyListShowsTheNoNetworkView() {
        PagedSource source = new PagedSource();
        source.refreshMode = LoadMode.ERROR;
        FeedsFragment fragment = open(source);
        // An error on an empty list leaves the adapter with one empty view, and that view's title
        // shows the no-network text.
        assertEquals(1, fragment.getFeedsAdapter().getEmptyViewCount());
        TextView message = fragment.getView().findViewById(R.id.title);
        assertEquals(fragment.getString(R.string.feeds_no_network_text), message.getText().toString());
    }

    @Test
    public void aRefreshWaitsForItsAnswerUnlessReset() {
        PagedSource source = new PagedSource();
        // With hold set, the refresh from open never answers, so the explicit refresh below is not
        // passed on and the count stays 1.
        source.hold = true;
        Disposable request = Disposables.empty();
        source.addDisposable(request);
        FeedsFragment fragment = open(source);
        fragment.getPresenter().refreshFeeds(true);
        assertEquals(1, source.refreshes);

        // reset disposes the tracked requests and lets the next refresh through, which brings the
        // count to 2.
        fragment.getPresenter().reset();
        assertTrue(request.isDisposed());
        fragment.getPresenter().refreshFeeds(true);
        assertEquals(2, source.refreshes);
    }
}
