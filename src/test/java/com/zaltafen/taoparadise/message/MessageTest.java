/*
 * Drives the app's message screens through Robolectric the way a user would. Each test opens the
 * message tab or a chat by routing, then acts with taps, typed text, long presses or activity
 * results, and waits on shown text, badges, toasts, the clipboard or the IM conversation's stored
 * messages. Before each test, every local IM conversation is deleted and a test account logs in on
 * the shared backend; after it, the account logs out. The helpers build on User: find walks the
 * view tree to a touchable view, send types and taps the send button, and count reads a
 * conversation's stored messages after settling the looper.
 */
package com.zaltafen.taoparadise.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.qcloud.tim.uikit.utils.NetWorkUtils;
import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.account.AccountManager;
import com.zaltafen.taoparadise.api.ApiClient;
import com.zaltafen.taoparadise.api.ApiService;
import com.zaltafen.taoparadise.start.AppTest;
import com.zaltafen.taoparadise.start.User;
import com.zaltafen.taoparadise.ui.main.MainActivity;
import com.zaltafen.taoparadise.ui.message.chat.ChatActivity;
import com.zaltafen.taoparadise.ui.message.leave_message.LeavingMessageActivity;
import com.zaltafen.taoparadise.ui.message.member_management.MemberManagementActivity;
import com.zaltafen.taoparadise.ui.message.system.SystemMessageActivity;
import com.zaltafen.taoparadise.ui.preview.PicturePreviewActivity;
import com.zaltafen.taoparadise.ui.schema.RouteNavigator;
import com.zaltafen.taoparadise.web.WebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

/** The message tab, chats, member muting, notices and the WeChat id, against the IM stand-in and the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest extends AppTest {

    /**
     * Group id used as the IM group peer, as the mute target for member 10001 and in the backend's
     * forbidden-info query for member 10002.
     */
    private static final String GROUP = "700001";
    /**
     * The IM manager singleton. Tests push incoming messages, read receipts, mutes and logouts
     * into it directly, without going through the UI.
     */
    private final TIMManager im = TIMManager.getInstance();

    /**
     * Deletes every conversation and its local messages left by earlier tests before logging in,
     * so unread counts and message counts start from zero.
     */
    @Before
    public void start() throws Exception {
        for (TIMConversation c : im.getConversationList()) {
            im.deleteConversationAndLocalMsgs(c.getType(), c.getPeer());
        }
        User.login(backend, "13800000001");
    }

    /**
     * Logs out after each test so the next test's login starts from a logged-out account.
     */
    @After
    public void stop() throws Exception {
        AccountManager.getInstance().logout();
    }

    private static TIMTextElem text(String text) {
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        return elem;
    }

    /**
     * True when the texts User.texts collects under the window's decor view contain this string.
     */
    private static boolean shows(Activity activity, String text) {
        return User.texts(activity.getWindow().getDecorView()).contains(text);
    }

    /** The shown view with this text, or the clickable one around it, for a finger to land on. */
    private static View find(View view, String text) {
        // Only a shown TextView whose whole text matches counts, so hidden copies on other pages
        // or tabs are skipped.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            // Climbs to the nearest clickable or long-clickable ancestor, because the label itself
            // may not take the touch. With no such ancestor it stops at the topmost View parent.
            while (!view.isClickable() && !view.isLongClickable() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            return view;
        }
        // Searches depth-first with children in order. The first match wins, and null comes back
        // when nothing in the tree matches.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Text of the latest toast Robolectric recorded, or null when none has been shown since the
     * last reset. The cast expects the toast's view to be a TextView.
     */
    private static String toast() {
        return ShadowToast.getLatestToast() == null ? null : ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    /**
     * Routes to the main screen with the message tab selected and returns the activity that this
     * navigation started.
     */
    private static FragmentActivity messageTab() {
        ARouter.getInstance().build("/app/main").withString("tab", "message").navigation();
        return User.follow();
    }

    /**
     * Opens a chat through the app's route helper from the given activity. The cast fails if the
     * started activity is not a ChatActivity.
     */
    private static ChatActivity chat(FragmentActivity from, String id, String name, boolean group) {
        RouteNavigator.openChatWithInfo(from, id, name, group);
        return (ChatActivity) User.follow();
    }

    private static void send(ChatActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.et_message)).setText(text);
        // Settles between typing and tapping, so the send handler runs against the text already in
        // the input.
        User.settle(300);
        User.tap(chat.findViewById(R.id.btn_send));
    }

    /**
     * Reads up to 100 stored messages of the one-to-one conversation with this peer. The callback
     * writes into a one-element array because the anonymous class can only capture effectively
     * final locals. The settle gives the callback time to run, and an error leaves the count at 0.
     */
    private int count(String peer) {
        int[] n = {0};
        im.getConversation(TIMConversationType.C2C, peer).getMessage(100, null, new TIMValueCallBack<List<TIMMessage>>() {
            public void onError(int code, String desc) {
            }

            public void onSuccess(List<TIMMessage> list) {
                n[0] = list.size();
            }
        });
        User.settle(50);
        return n[0];
    }

    /**
     * One unread message from 10002 plus the other unread item make the tab badge 2. Opening
     * Zhou's chat reads the message, so the IM unread count for that peer drops to 0 and the badge
     * drops to 1.
     */
    @Test
    public void messageTabListsConversationsAndReadingClearsTheirUnread() {
        im.receiveMessage(TIMConversationType.C2C, "10002", "10002", text("hi Lin"));
        FragmentActivity splash = User.launch();
        // Launching goes through the splash screen, and its dialog must be confirmed before the
        // main screen opens.
        User.tap(User.dialog(splash).getDialog().findViewById(R.id.tv_sure));
        MainActivity main = (MainActivity) User.follow();
        // Tab index 3 is the one this test treats as the message tab.
        User.tap(User.bottomTabs(main).getTabAt(3).view);
        User.await(() -> shows(main, "Zhou") && shows(main, "hi Lin") && shows(main, "Your friend Zhou joined")
                && shows(main, main.getString(R.string.message_title_notice)));
        User.await(() -> main.getMessageBadgeView().getBadgeCount() == 2);

        User.tap(find(main.getWindow().getDecorView(), "Zhou"));
        ChatActivity chat = (ChatActivity) User.follow();
        User.await(() -> shows(chat, "hi Lin"));
        assertEquals(0, im.getConversation(TIMConversationType.C2C, "10002").getUnreadMessageNum());
        User.await(() -> main.getMessageBadgeView().getBadgeCount() == 1);
    }

    /**
     * The three-space send must add nothing. After both sends the conversation holds 2 messages,
     * the received one and "hello Zhou", and the input is empty. The sent message shows the unread
     * marker until the peer's read receipt turns it into the read marker. A long press on a
     * received bubble copies its text.
     */
    @Test
    public void chatSendsTextButNotBlanksShowsReadReceiptsAndCopies() {
        im.receiveMessage(TIMConversationType.C2C, "10002", "10002", text("copy me"));
        ChatActivity chat = chat(messageTab(), "10002", "Zhou", false);
        User.await(() -> shows(chat, "copy me"));

        send(chat, "   ");
        send(chat, "hello Zhou");
        User.await(() -> shows(chat, "hello Zhou") && shows(chat, chat.getString(R.string.unread)));
        assertEquals(2, count("10002"));
        assertEquals("", ((EditText) chat.findViewById(R.id.et_message)).getText().toString());

        im.readByPeer("10002");
        User.await(() -> shows(chat, chat.getString(R.string.has_read)));

        find(chat.getWindow().getDecorView(), "copy me").performLongClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("copy me", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /**
     * Two images come back as ClipData rather than a single data Uri, and each becomes its own
     * message, so both the list and the conversation hold 2. Tapping the second image opens the
     * preview at 2/2, and paging to item 0 shows 1/2.
     */
    @Test
    public void picturesPickedAreSentAndPreviewPagesThroughThem() throws IOException {
        ChatActivity chat = chat(messageTab(), "10002", "Zhou", false);
        User.settle(500);
        User.tap(chat.findViewById(R.id.iv_add));
        User.tap(chat.findViewById(R.id.layout_select_picture));
        // The picture entry starts a content-picker intent, which the test answers itself with
        // receiveResult.
        Intent pick = shadowOf(chat).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        ClipData picked = ClipData.newRawUri(null, picture("a.png"));
        picked.addItem(new ClipData.Item(picture("b.png")));
        Intent result = new Intent();
        result.setClipData(picked);
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, result);
        RecyclerView list = chat.findViewById(R.id.recycler_view);
        // Waits for both the adapter count and the laid-out children, so that getChildAt(1) below
        // exists.
        User.await(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        assertEquals(2, count("10002"));

        User.tap(list.getChildAt(1).findViewById(R.id.image_iv));
        FragmentActivity preview = User.follow();
        assertTrue(preview instanceof PicturePreviewActivity);
        User.await(() -> shows(preview, "2/2"));
        ((ViewPager2) preview.findViewById(R.id.view_pager2)).setCurrentItem(0);
        User.await(() -> shows(preview, "1/2"));
    }

    /**
     * Writes a real 4 by 4 PNG into the cache directory so the chat has a decodable file to send,
     * and returns it as a file Uri.
     */
    private static Uri picture(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /**
     * With 25 messages, the chat first shows a page of 20 and a pull loads the remaining 5. A
     * further pull adds nothing, after which the layout refuses another pull (autoRefresh returns
     * false) and the count stays at 25.
     */
    @Test
    public void olderMessagesLoadPageByPage() {
        for (int i = 1; i <= 25; i++) {
            im.receiveMessage(TIMConversationType.C2C, "10002", "10002", text("m" + i));
        }
        ChatActivity chat = chat(messageTab(), "10002", "Zhou", false);
        RecyclerView list = chat.findViewById(R.id.recycler_view);
        User.await(() -> list.getAdapter().getItemCount() == 20);
        SmartRefreshLayout refresh = chat.findViewById(R.id.smart_refresh_layout);
        refresh.autoRefresh();
        User.await(() -> list.getAdapter().getItemCount() == 25);
        refresh.autoRefresh();
        User.settle(1000);
        assertFalse(refresh.autoRefresh());
        assertEquals(25, list.getAdapter().getItemCount());
    }

    /**
     * The group chat shows a complaint entry whose dialog carries the complaint text. Tapping the
     * sender's avatar in the first row opens member management. There the member is muted and then
     * unmuted, each time after a confirm dialog, and each time the button text flips and the
     * backend's forbidden info agrees.
     */
    @Test
    public void groupOwnerSeesComplaintAndMutesAMemberAfterConfirm() {
        im.receiveMessage(TIMConversationType.Group, GROUP, "10002", text("hello group"));
        FragmentActivity tab = messageTab();
        User.await(() -> shows(tab, "Lin's group"));
        User.tap(find(tab.getWindow().getDecorView(), "Lin's group"));
        ChatActivity chat = (ChatActivity) User.follow();
        User.await(() -> shows(chat, "hello group") && shows(chat, chat.getString(R.string.complaint)));
        User.tap(find(chat.getWindow().getDecorView(), chat.getString(R.string.complaint)));
        assertTrue(User.texts(User.dialog(chat).getDialog().getWindow().getDecorView())
                .contains(chat.getString(R.string.tv_complaint_content_mgs)));
        User.dialog(chat).dismissAllowingStateLoss();

        RecyclerView list = chat.findViewById(R.id.recycler_view);
        User.tap(list.getChildAt(0).findViewById(R.id.messagereceive_head_portrait_iv));
        FragmentActivity member = User.follow();
        assertTrue(member instanceof MemberManagementActivity);
        User.await(() -> shows(member, "Zhou") && shows(member, member.getString(R.string.forbidden_words)));
        ApiService api = ApiClient.getInstance().getApiService();
        // Two rounds, mute then unmute. The settle at the end of each round waits before the next
        // round's tap.
        for (boolean mute : new boolean[]{true, false}) {
            User.tap(member.findViewById(R.id.btn_forbidden));
            User.tap(User.dialog(member).getDialog().findViewById(R.id.tv_sure));
            User.await(() -> shows(member, member.getString(mute ? R.string.disable_forbidden_words : R.string.forbidden_words)));
            assertEquals(mute, api.getForbiddenInfoInGroup(GROUP, "10002").blockingGet().getData().isShutup());
            User.settle(1600);
        }
    }

    @Test
    public void sendErrorsShowTheAppsMessages() {
        // The mute is undone in finally, so a failing assertion cannot leave 10001 muted in the IM
        // for later tests.
        im.setMuted(GROUP, "10001", true);
        try {
            // A muted member sending in the group must get the app's chat_forbidden toast.
            ChatActivity group = chat(messageTab(), GROUP, "Lin's group", true);
            User.settle(500);
            send(group, "may I?");
            User.await(() -> group.getString(R.string.chat_forbidden).equals(toast()));
        } finally {
            im.setMuted(GROUP, "10001", false);
        }

        // a full first page, so that older history is asked of the IM service, which has logged the user out
        for (int i = 0; i < 20; i++) {
            im.receiveMessage(TIMConversationType.C2C, "10002", "10002", text("m" + i));
        }
        ChatActivity chat = chat(messageTab(), "10002", "Zhou", false);
        User.await(() -> ((RecyclerView) chat.findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 20);
        // The IM logs out only after the first page has loaded, so only the history pull meets the
        // logged-out state; the backend's reports must then contain 320026.
        im.logout(null);
        ((SmartRefreshLayout) chat.findViewById(R.id.smart_refresh_layout)).autoRefresh();
        User.await(() -> "not logged in".equals(toast()));
        User.await(() -> backend.reports().toString().contains("320026"));
        // offline, the history is asked of the local store, which fails the same way
        ShadowToast.reset();
        // This static flag outlives the test, hence the restore in finally.
        NetWorkUtils.sIMSDKConnected = false;
        try {
            ((SmartRefreshLayout) chat.findViewById(R.id.smart_refresh_layout)).autoRefresh();
            User.await(() -> "not logged in".equals(toast()));
        } finally {
            NetWorkUtils.sIMSDKConnected = true;
        }
    }

    /**
     * The system-notice row first shows 1 unread. Opening the notices lists both notices and
     * clears that badge, which is then either hidden or shows 0. Tapping a notice starts
     * WebActivity with the notice's link among its extras.
     */
    @Test
    public void systemNoticesOpenTheirLinkAndReadingClearsTheirUnread() {
        FragmentActivity main = messageTab();
        TextView badge = main.findViewById(R.id.system_unread);
        User.await(() -> "1".equals(badge.getText().toString()));
        User.tap(main.findViewById(R.id.layout_system_message));
        FragmentActivity notices = User.follow();
        assertTrue(notices instanceof SystemMessageActivity);
        User.await(() -> shows(notices, "Your friend Zhou joined") && shows(notices, "Welcome to TaoParadise"));
        User.await(() -> !badge.isShown() || "0".equals(badge.getText().toString()));

        User.tap(find(notices.getWindow().getDecorView(), "Your friend Zhou joined"));
        // Awaited on the application's shadow, since the start may be recorded after the tap
        // returns.
        Intent web = User.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getExtras().toString().contains("http://127.0.0.1/notice/2"));
    }

    /**
     * The id field starts empty. It is submitted after a confirm dialog that closes the page, and
     * the backend then returns it. Reopening the page prefills the field and the page stays open.
     */
    @Test
    public void weChatIdIsSubmittedAfterConfirmAndPrefilledNextTime() {
        messageTab();
        RouteNavigator.openLeaveMessage();
        FragmentActivity leave = User.follow();
        assertTrue(leave instanceof LeavingMessageActivity);
        EditText input = leave.findViewById(R.id.et_message);
        User.settle(500);
        assertEquals("", input.getText().toString());
        input.setText("lin_2024");
        User.tap(leave.findViewById(R.id.tv_sure));
        User.tap(User.dialog(leave).getDialog().findViewById(R.id.tv_sure));
        User.await(leave::isFinishing);
        assertEquals("lin_2024", ApiClient.getInstance().getApiService().getWxValue().blockingGet().getData());

        RouteNavigator.openLeaveMessage();
        FragmentActivity again = User.follow();
        User.await(() -> "lin_2024".equals(((EditText) again.findViewById(R.id.et_message)).getText().toString()));
        assertFalse(again.isFinishing());

        // an id stored longer than the field takes is shown cut to 30 characters, the cursor after it
        HashMap<String, String> ext = new HashMap<>();
        ext.put("key", "wx");
        ext.put("value", "lin_2024_abcdefghijklmnopqrstuvwxyz");
        ApiClient.getInstance().getApiService().updateExt(ext).blockingGet();
        RouteNavigator.openLeaveMessage();
        EditText cut = User.follow().findViewById(R.id.et_message);
        // The 35-character value, 9 characters of prefix and 26 letters, is cut to its first 30
        // characters, ending at "u", and the cursor sits at 30, the end of the shown text.
        User.await(() -> "lin_2024_abcdefghijklmnopqrstu".equals(cut.getText().toString()) && cut.getSelectionEnd() == 30);
    }
}
