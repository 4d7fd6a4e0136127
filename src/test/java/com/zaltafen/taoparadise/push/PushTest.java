/*
 * Drives the push path end to end under Robolectric: a test reaches the main screen through the
 * launcher and the consent dialog, hands a JSON payload to the push SDK's transmit call and, when
 * the SDK starts a service, runs GeTuiIntentService on that intent by hand. Outcomes are read back
 * from the shadowed notification manager, from the application's queue of started activities and
 * services, and from the reports the backend replacement recorded. The main field holds the
 * main-screen controller a test builds, so that stop can end it after the test.
 */
package com.zaltafen.taoparadise.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.igexin.sdk.message.GTTransmitMessage;
import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.start.AppTest;
import com.zaltafen.taoparadise.start.User;
import com.zaltafen.taoparadise.ui.main.MainActivity;
import com.zaltafen.taoparadise.ui.setting.SettingActivity;
import com.zaltafen.taoparadise.user.UserManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.List;

/** Getui pass-through messages to notifications and the pushed page; the push switch; the alias of the user. */
@RunWith(RobolectricTestRunner.class)
public class PushTest extends AppTest {

    /**
     * One string serves as the payload's link and as the data the opened VIEW intent must carry,
     * so both checks compare against the same value.
     */
    private static final String URL = "https://example.com/news/7";
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowApplication host = shadowOf(app);
    /**
     * The shadow of the system notification service lists every notification the app has posted,
     * which is how the tests see what a payload produced.
     */
    private final ShadowNotificationManager notifications =
            shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    /**
     * Set by main(); it stays null in a test that never reaches the main screen, which is why stop
     * checks it first.
     */
    private ActivityController<MainActivity> main;

    @After
    public void stop() throws Exception {
        // ended as the system would: no screen of this test hears the next test's events
        if (main != null) {
            main.pause().stop().destroy();
        }
    }

    /** Launcher, consent, main screen; the activities it started before are dropped. */
    private ActivityController<MainActivity> main() {
        FragmentActivity splash = User.launch();
        User.tap(User.dialog(splash).getDialog().findViewById(R.id.tv_sure));
        // The consent tap makes the splash start the main screen; its intent is taken from the
        // queue and built with setup, which takes the activity through create to resume.
        Intent main = User.await(host::getNextStartedActivity);
        this.main = Robolectric.buildActivity(MainActivity.class, main).setup();
        // Emptying the queue means later reads of getNextStartedActivity return only what starts
        // after this point, such as the VIEW intent a notification tap opens.
        while (host.getNextStartedActivity() != null) {
            // drop
        }
        return this.main;
    }

    /** Getui's server sends the payload; the SDK starts the manifest's intent service with it, if at all. */
    private void transmit(String payload) throws Exception {
        // The message carries a fixed task id and the payload's UTF-8 bytes, handed to the SDK in
        // the app's process rather than sent from a server.
        com.igexin.sdk.PushManager.getInstance().transmit(app, new GTTransmitMessage("task1", payload.getBytes("UTF-8")));
        Intent started = host.getNextStartedService();
        // A null service means the SDK dispatched nothing, as with push switched off; the caller
        // then asserts that absence instead of this helper failing.
        if (started != null) {
            assertEquals(GeTuiIntentService.class.getName(), started.getComponent().getClassName());
            // The service is created and given one start command (flags 0, start id 1), so the
            // intent reaches it the way a system start would.
            Robolectric.buildService(GeTuiIntentService.class, started).create().startCommand(0, 1);
        }
    }

    @Test
    public void aPayloadShowsANotificationWhoseTapOpensTheUrlClearsAndReports() throws Exception {
        main();
        transmit("{\"title\":\"New\",\"content\":\"Read it\",\"url\":\"" + URL + "\",\"msgId\":\"m1\",\"msgType\":\"news\"}");
        List<Notification> shown = notifications.getAllNotifications();
        assertEquals(1, shown.size());
        Notification n = shown.get(0);
        assertEquals("New", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Read it", n.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(R.mipmap.ic_launcher, n.getSmallIcon().getResId());

        // Sending the content intent stands for the user's tap; settle(50) lets the app react
        // before the started-activity queue is read.
        n.contentIntent.send();
        User.settle(50);
        Intent opened = host.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(URL, opened.getDataString());
        assertTrue(notifications.getAllNotifications().isEmpty());
        // The report is awaited rather than read once, and must carry cId 320020 with the pushed
        // url and the message id m1 as bizId.
        User.await(() -> backend.reports().stream().anyMatch(r -> r.path("cId").asInt() == 320020
                && r.path("ct").path("url").asText().equals(URL) && r.path("ct").path("bizId").asText().equals("m1")));
    }

    @Test
    public void withoutAUrlTheTapDoesNothingAndANestedPayloadIsDropped() throws Exception {
        main();
        // A nested object under extra makes the app show nothing, although the payload has a title
        // and a url.
        transmit("{\"title\":\"New\",\"extra\":{\"a\":1},\"url\":\"" + URL + "\"}");
        assertTrue(notifications.getAllNotifications().isEmpty());

        // Without a url the tap starts no activity and leaves the notification in place, so the
        // count stays at 1.
        transmit("{\"title\":\"Hello\",\"content\":\"no link\"}");
        notifications.getAllNotifications().get(0).contentIntent.send();
        User.settle(50);
        assertNull(host.getNextStartedActivity());
        assertEquals(1, notifications.getAllNotifications().size());
    }

    @Test
    public void withPushSwitchedOffNothingIsDispatched() throws Exception {
        MainActivity main = main().get();
        // The finally block flips the switch back so the enabled state, which outlives the test,
        // is restored even if an assertion fails; the last assertion checks that the second flip
        // turned push on again.
        PushManager.togglePush(main);
        try {
            transmit("{\"title\":\"New\",\"url\":\"" + URL + "\"}");
            assertNull(host.getNextStartedService());
            assertTrue(notifications.getAllNotifications().isEmpty());
        } finally {
            PushManager.togglePush(main);
        }
        assertTrue(PushManager.isPushEnabled());
    }

    @Test
    public void theUserIsBoundOnLoginAndUnboundOnLogout() {
        User.login(backend, "13800000001");
        ActivityController<MainActivity> main = main();
        // Tab 4 is the mine tab, as in AppUser's mine; the alias is awaited because it is not set
        // when login returns.
        User.tap(User.bottomTabs(main.get()).getTabAt(4).view);
        String id = UserManager.getInstance().getUserInfo().getId();
        User.await(() -> id.equals(com.igexin.sdk.PushManager.getInstance().getAlias()));

        User.tap(main.get().findViewById(R.id.mine_setting));
        ActivityController<SettingActivity> settings =
                Robolectric.buildActivity(SettingActivity.class, User.await(host::getNextStartedActivity)).setup();
        User.tap(settings.get().findViewById(R.id.setting_logout));
        User.await(settings.get()::isFinishing);
        assertNull(com.igexin.sdk.PushManager.getInstance().getAlias());
        // The settings controller is ended here because stop only ends the main screen.
        settings.pause().stop().destroy();
    }

    @Test
    public void thePushExtrasOfTheMainScreenOpenThePushedPageOnce() {
        ActivityController<MainActivity> main = main();
        // a resumed singleTask screen is paused for its new intent, as the system does
        main.pause().newIntent(new Intent(app, MainActivity.class).putExtra("title", "New").putExtra("url", URL)).resume();
        Intent opened = User.await(host::getNextStartedActivity);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(URL, opened.getDataString());

        // Pausing and resuming with the same intent opens nothing more, so the push extras act
        // once.
        main.pause().resume();
        assertNull(host.getNextStartedActivity());
    }
}
