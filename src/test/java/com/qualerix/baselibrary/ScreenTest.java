/*
 * Robolectric tests of the screen bases, run under TestApp. SampleActivity and SampleTab use
 * Recorder, a presenter that logs each lifecycle call together with whether the view was built at
 * that moment. The hand-written ARouter and ButterKnife classes follow those processors' naming,
 * which those libraries use to find them. The tests check when injection, layout, binding and
 * presenter attach happen in an activity. They check how a tab hands early activation to its
 * presenter, and that EventBus registration follows @Route2 and the fragment's view. They also
 * check that a loading dialog does not come back after the activity is recreated.
 */
package com.qualerix.baselibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alibaba.android.arouter.facade.template.ISyringe;
import com.qualerix.TestApp;
import com.qualerix.baselibrary.base.activity.BaseMvpActivity;
import com.qualerix.baselibrary.base.fragment.BaseTabFragment;
import com.qualerix.baselibrary.mvp.BasePresenter;
import com.qualerix.baselibrary.mvp.tab.TabPresenter;
import com.qualerix.baselibrary.mvp.tab.TabView;
import com.qualerix.commonlibrary.annotation.Route2;
import com.qualerix.commonlibrary.bean.Event;
import com.qualerix.commonlibrary.dialog.LoadingDialog;
import com.qualerix.commonlibrary.event.EventBusUtils;
import com.qualerix.commonlibrary.widget.ToolBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The screen bases: BaseActivity, BaseMvpActivity, BaseTabFragment and their EventBus rule. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class ScreenTest {

    @Route2
    public static class SampleActivity extends BaseMvpActivity<Recorder> implements TabView {
        String from;
        TextView title;
        String fromAtToolBar;
        Event received;

        @Override
        protected int getLayoutRes() {
            return R.layout.view_no_network;
        }

        @Override
        protected void initToolBar(ToolBar toolBar) {
            // Records "from" only when a toolbar is passed, so reading "push" proves that the
            // toolbar exists and that extras were injected before initToolBar.
            fromAtToolBar = toolBar != null ? from : null;
        }

        @Override
        public Recorder createPresenter() {
            return new Recorder();
        }

        @Override
        public void handleReceiveEvent(Event event) {
            received = event;
        }

        @Override
        public void setActive(boolean active) {
        }

        @Override
        public void refresh() {
        }
    }

    /** What ARouter's processor would write for an @Autowired String from. */
    public static class SampleActivity$$ARouter$$Autowired implements ISyringe {
        @Override
        public void inject(Object target) {
            SampleActivity activity = (SampleActivity) target;
            // Reads the "from" extra, which the first test sets to "push".
            activity.from = activity.getIntent().getStringExtra("from");
        }
    }

    /** What ButterKnife's processor would write for a @BindView(R.id.title) field. */
    public static class SampleActivity_ViewBinding implements Unbinder {
        private SampleActivity target;

        public SampleActivity_ViewBinding(SampleActivity target, View source) {
            this.target = target;
            // This ButterKnife helper throws if R.id.title is missing from the layout.
            target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        }

        @Override
        public void unbind() {
            // Clearing title is how the first test sees that unbinding happened on destroy.
            target.title = null;
            target = null;
        }
    }

    public static class SampleTab extends BaseTabFragment<Recorder> {
        @Override
        protected Recorder createPresenter() {
            return new Recorder();
        }

        @Override
        protected int getLayoutRes() {
            return R.layout.view_no_network;
        }

        @Override
        protected void initLayout(View parent) {
        }
    }

    @Route2
    public static class RoutedTab extends SampleTab {
    }

    /** Notes each call with what the presenter could see of its view then. */
    public static class Recorder extends BasePresenter<TabView> implements TabPresenter<TabView> {
        final List<String> calls = new ArrayList<>();

        @Override
        public void attachView(TabView view) {
            super.attachView(view);
            calls.add("attach " + seen(view));
        }

        @Override
        public void destroy() {
            // Reads getView() instead of taking a parameter, so the entry shows whether the
            // presenter still had its view when destroy ran.
            calls.add("destroy " + seen(getView()));
        }

        @Override
        public void setActive(boolean active) {
            calls.add("active " + active);
        }

        @Override
        public void refresh() {
            calls.add("refresh");
        }

        /** "ready" once the activity's views are bound or the fragment's view is built. */
        private static String seen(TabView view) {
            if (view == null) {
                return "none";
            }
            // For the activity, ready means ButterKnife has bound title; for a fragment, it means
            // onCreateView has produced its view.
            boolean ready = view instanceof SampleActivity ? ((SampleActivity) view).title != null
                    : ((Fragment) view).getView() != null;
            return ready ? "ready" : "bare";
        }
    }

    @Test
    public void activityInjectsExtrasPutsLayoutUnderToolbarBindsViewsAndAttachesPresenterLast() {
        ActivityController<SampleActivity> controller = Robolectric.buildActivity(SampleActivity.class,
                new Intent().putExtra("from", "push")).setup();
        SampleActivity activity = controller.get();
        Recorder presenter = activity.getPresenter();

        assertTrue(activity.findViewById(R.id.toolbar) instanceof Toolbar);
        assertEquals("push", activity.fromAtToolBar);
        assertSame(activity.findViewById(R.id.fl_content), activity.findViewById(R.id.empty_root).getParent());
        assertSame(activity.findViewById(R.id.title), activity.title);
        // A single entry: setup attaches the presenter once, after binding, and calls neither
        // setActive nor refresh.
        assertEquals(Arrays.asList("attach ready"), presenter.calls);

        EventBusUtils.post(new Event(7));
        // The event is read only after the main looper drains, so delivery may be posted to the
        // main thread.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(7, activity.received.getCode());

        controller.pause().stop().destroy();
        assertNull(activity.title);
        assertFalse(EventBusUtils.isRegistered(activity));
        // "destroy bare" means the presenter still had the activity, but its views were already
        // unbound.
        assertEquals(Arrays.asList("attach ready", "destroy bare"), presenter.calls);
        assertNull(presenter.getView());
    }

    @Test
    public void tabFragmentKeepsLatestEarlyActivationAndStaysOffTheBusWithoutRoute2() {
        SampleActivity activity = Robolectric.buildActivity(SampleActivity.class).setup().get();
        SampleTab tab = new SampleTab();
        tab.setActive(true);
        // Both calls come before the fragment is added, when it has no presenter; only the latest
        // value, false, reaches it after attach.
        tab.setActive(false);

        activity.getSupportFragmentManager().beginTransaction().add(R.id.fl_content, tab).commitNow();
        Recorder presenter = tab.getPresenter();
        // The presenter is attached before the fragment's view exists, and the stored activation
        // follows the attach.
        assertEquals(Arrays.asList("attach bare", "active false"), presenter.calls);
        assertFalse(EventBusUtils.isRegistered(tab));

        // Once attached, a repeated false is still passed on, with no de-duplication.
        tab.setActive(false);
        tab.refresh();
        activity.getSupportFragmentManager().beginTransaction().remove(tab).commitNow();
        // "destroy ready": the presenter is destroyed while the fragment's view still exists, and
        // then loses its view.
        assertEquals(Arrays.asList("attach bare", "active false", "active false", "refresh", "destroy ready"),
                presenter.calls);
        assertNull(presenter.getView());
    }

    @Test
    public void routedTabIsOnTheBusWhileItHasAView() {
        SampleActivity activity = Robolectric.buildActivity(SampleActivity.class).setup().get();
        RoutedTab tab = new RoutedTab();
        activity.getSupportFragmentManager().beginTransaction().add(R.id.fl_content, tab).commitNow();
        assertTrue(EventBusUtils.isRegistered(tab));
        // Detaching destroys the fragment's view, and registration goes with it; attaching builds
        // the view again and registers again.
        activity.getSupportFragmentManager().beginTransaction().detach(tab).commitNow();
        assertFalse(EventBusUtils.isRegistered(tab));
        activity.getSupportFragmentManager().beginTransaction().attach(tab).commitNow();
        assertTrue(EventBusUtils.isRegistered(tab));
    }

    @Test
    public void loadingDialogRestoredAfterARecreateIsClosed() {
        ActivityController<SampleActivity> controller = Robolectric.buildActivity(SampleActivity.class).setup();
        new LoadingDialog.Builder(controller.get()).show2();
        // Recreating would restore the dialog fragment from saved state; the check after idling is
        // that no fragment tagged "LoadingDialog" remains.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("LoadingDialog"));
    }
}
