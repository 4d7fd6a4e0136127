/*
 * Exercises the channel presenters under Robolectric with stub tabs that append every call they
 * get to one shared log, so each test can assert the exact order of calls across tabs and
 * listeners. The page and channels helpers fill the channel beans and the tab views in step, so
 * position i names bean i and tab i. The tests cover one-active-tab switching and refresh routing,
 * handing data sources only to FeedsFragment tabs, and BaseChannelPresenter's stay reports driven
 * through a real TabLayout.
 */
package com.qualerix.baselibrary.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;

import com.google.android.material.tabs.TabLayout;
import com.qualerix.TestApp;
import com.qualerix.baselibrary.R;
import com.qualerix.baselibrary.feed.bean.channel.ChannelBean;
import com.qualerix.baselibrary.feed.source.FeedDataSource;
import com.qualerix.baselibrary.feed.ui.channel.BaseChannelPresenter;
import com.qualerix.baselibrary.feed.ui.channel.ChannelTabsView;
import com.qualerix.baselibrary.feed.ui.channel.ChannelsPresenter;
import com.qualerix.baselibrary.feed.ui.feeds.FeedsFragment;
import com.qualerix.baselibrary.mvp.MvpView;
import com.qualerix.baselibrary.mvp.tab.TabView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The channel bases: ChannelsPresenter switching and feeding its tabs, BaseChannelPresenter timing them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class ChannelTest {

    /** A channel page that notes what it is told. */
    static TabView page(String name, List<String> log) {
        // Each event is logged as the page name plus the event, so one log shared by several pages
        // keeps their calls in the order they happened across pages.
        return new TabView() {
            @Override
            public void setActive(boolean active) {
                log.add(name + (active ? " on" : " off"));
            }

            @Override
            public void refresh() {
                log.add(name + " refresh");
            }
        };
    }

    /**
     * The presenter is built on the empty list and the list is filled afterwards, so the presenter
     * works on these same beans. Each bean's index is the list size at the time it is added (0, 1,
     * …), which matches the position of the tab added alongside it.
     */
    static ChannelsPresenter channels(List<String> log, String... names) {
        List<ChannelBean> channels = new ArrayList<>();
        ChannelsPresenter presenter = new ChannelsPresenter("home", channels);
        for (String name : names) {
            channels.add(new ChannelBean(channels.size(), name));
            presenter.getFeedPresenters().add(page(name, log));
        }
        return presenter;
    }

    /** A channel screen presenter noting each stay report. */
    static class Home extends BaseChannelPresenter<MvpView> {
        /**
         * reports and stays get one entry each per reportTabStay call, so index i of both lists
         * describes the same report.
         */
        final List<String> reports = new ArrayList<>();
        final List<Long> stays = new ArrayList<>();

        Home() {
            super("home");
        }

        @Override
        public List<ChannelBean> getChannels() {
            return null;
        }

        @Override
        protected void reportTabStay(boolean selected, String unselectedTab, String selectedTab, long stayTime, int position) {
            // One report is encoded as "position selected from->to", for example "0 false a->b",
            // so the test can compare whole strings.
            reports.add(position + " " + selected + " " + unselectedTab + "->" + selectedTab);
            stays.add(stayTime);
        }
    }

    @Test
    public void oneChannelIsActiveAtATimeAndOnlyItRefreshes() {
        List<String> log = new ArrayList<>();
        ChannelsPresenter presenter = channels(log, "a", "b");
        // The listener logs by position. Its entries interleave with the pages' entries, so the
        // expected list also fixes that a page hears setActive before the listener hears of it.
        presenter.addStateListener((position, active) -> log.add(position + (active ? " selected" : " deselected")));

        // Index 1 is "b". Index 2 is past the end of two channels, and the expected log shows that
        // it adds no entry and leaves b active.
        presenter.selectChannel(1);
        presenter.selectChannel(2);
        presenter.refresh();
        // The second deselect finds nothing selected and logs nothing, and the refresh after it
        // reaches no page, so "b off" and "1 deselected" each appear once and end the log.
        presenter.deselectChannel();
        presenter.deselectChannel();
        presenter.refresh();
        assertEquals(Arrays.asList("b on", "1 selected", "b refresh", "b off", "1 deselected"), log);
        // Lookup is by channel name and returns the very tab stored at that position; a name with
        // no channel gives null.
        assertSame(presenter.getFeedPresenters().get(0), presenter.findFeedPresenter("a"));
        assertNull(presenter.findFeedPresenter("c"));
    }

    @Test
    public void dataSourcesGoToFeedsTabsInOrderSkippingOtherTabs() {
        // With one non-feeds tab "web" between the two FeedsFragments added below, the tab order
        // is first, web, second.
        ChannelsPresenter presenter = channels(new ArrayList<>(), "web");
        FeedsFragment first = FeedsFragment.newInstance();
        FeedsFragment second = FeedsFragment.newInstance();
        presenter.getFeedPresenters().add(0, first);
        presenter.getFeedPresenters().add(second);
        FeedDataSource a = new FeedTest.PagedSource();
        FeedDataSource b = new FeedTest.PagedSource();

        // Three sources go to two feeds tabs in list order: web takes none, and the third source
        // is left over.
        presenter.bindFeedsDataSources(Arrays.asList(a, b, new FeedTest.PagedSource()));
        assertSame(a, first.getFeedsDataSources());
        assertSame(b, second.getFeedsDataSources());
    }

    @Test
    public void stayIsTimedFromActivationToDeactivationWithTheTabsLeftAndTaken() throws Exception {
        // A TabLayout cannot be built without a themed context, which the app theme supplies.
        TabLayout tabs = new TabLayout(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        tabs.addTab(tabs.newTab());
        tabs.addTab(tabs.newTab());
        ChannelsPresenter presenter = channels(new ArrayList<>(), "a", "b");
        // The stub forwards listener registration and the selected index to the real TabLayout, so
        // selectTab below drives the presenter as a user tap would.
        presenter.attachView(new ChannelTabsView() {
            @Override
            public void addOnTabSelectedListener(TabLayout.OnTabSelectedListener listener) {
                tabs.addOnTabSelectedListener(listener);
            }

            @Override
            public int getSelectedChannelIndex() {
                return tabs.getSelectedTabPosition();
            }

            @Override
            public void setActive(boolean active) {
            }

            @Override
            public void refresh() {
            }
        });
        Home home = new Home();
        home.attachChannelListeners(null, presenter);

        // Activation gives the first report, with stay time 0 and null tab names.
        presenter.setActive(true);
        // The 5 ms sleep makes the later stay measurably at least 5.
        Thread.sleep(5);
        // Selecting tab 1 and then deselecting give exactly one more report, "0 false a->b", which
        // carries the time since activation.
        tabs.selectTab(tabs.getTabAt(1));
        presenter.deselectChannel();
        assertEquals(Arrays.asList("0 true null->null", "0 false a->b"), home.reports);
        assertEquals(0L, (long) home.stays.get(0));
        assertTrue(home.stays.get(1) >= 5);
    }
}
