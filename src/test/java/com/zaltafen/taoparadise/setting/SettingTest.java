/*
 * Tests the settings screen opened from the mine tab: clearing the cache and the push switch,
 * logging out, setting or resetting the exchange password with an SMS code, and deleting the
 * account. settings(phone) logs in through AppUser's mine, taps the settings row and opens the
 * next started SettingActivity. 13800000002 starts without an exchange password and 13800000001
 * with one, as the row text and the reset title asserted below show. Server effects are checked
 * with infoCode on a token saved before the action, which must change from 0 to
 * BackendServer.TOKEN_INVALID, and with serverUser and backend.smsCode.
 */
package com.zaltafen.taoparadise.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.qualerix.commonlibrary.util.CacheUtils;
import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.push.PushManager;
import com.zaltafen.taoparadise.start.User;
import com.zaltafen.taoparadise.ui.setting.SettingActivity;
import com.zaltafen.taoparadise.ui.setting.cancellation.AccountCancellationActivity;
import com.zaltafen.taoparadise.ui.setting.pwd.HandlePasswordActivity;
import com.zaltafen.taoparadise.user.UserManager;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/** Settings from the mine tab: cache, push switch, log out, exchange password, account deletion. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest extends AppUser {

    private ActivityController<SettingActivity> settings(String phone) {
        FragmentActivity main = mine(phone);
        User.tap(main.findViewById(R.id.mine_setting));
        return next(SettingActivity.class);
    }

    /**
     * Takes the first child of the push row's right layout as an ImageView and returns the
     * resource id its drawable came from, to compare with icon_switch_on or icon_switch_off.
     */
    private static int pushIcon(SettingActivity settings) {
        ViewGroup right = settings.findViewById(R.id.setting_message_pull).findViewById(R.id.sv_right_layout);
        return shadowOf(((ImageView) right.getChildAt(0)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void settingsShowAndClearTheCacheAndSwitchPush() throws Exception {
        // 4096 bytes in the cache directory make the total size something other than 0K before
        // settings open.
        File junk = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "junk.bin");
        Files.write(junk.toPath(), new byte[4096]);
        ActivityController<SettingActivity> controller = settings("13800000001");
        SettingActivity settings = controller.get();
        View cache = settings.findViewById(R.id.setting_clear_cache);
        assertNotEquals("0K", CacheUtils.getTotalCacheSize());
        // The cache row shows the same size string CacheUtils computes.
        assertTrue(User.texts(cache).contains(CacheUtils.getTotalCacheSize()));

        User.tap(cache);
        // After the tap the row is awaited until it shows no_cache; then the success toast and the
        // deleted file are checked.
        User.await(() -> User.texts(cache).contains(settings.getString(R.string.no_cache)));
        assertEquals(settings.getString(R.string.clear_cache_success), toast());
        assertFalse(junk.exists());

        assertTrue(PushManager.isPushEnabled());
        assertEquals(R.mipmap.icon_switch_on, pushIcon(settings));
        // The tap turns push off at once; the icon is read only after pause and resume, so it is
        // checked as the resumed screen shows it.
        User.tap(settings.findViewById(R.id.setting_message_pull));
        assertFalse(PushManager.isPushEnabled());
        controller.pause().resume();
        assertEquals(R.mipmap.icon_switch_off, pushIcon(settings));
        // The second tap turns push on again, leaving the shared state as other tests expect it.
        User.tap(settings.findViewById(R.id.setting_message_pull));
        assertTrue(PushManager.isPushEnabled());
    }

    @Test
    public void loggingOutEndsTheSessionOnTheServerAndClosesSettings() throws Exception {
        SettingActivity settings = settings("13800000001").get();
        String token = UserManager.getInstance().getToken();
        // The token saved before logout must be valid (errCode 0) now and TOKEN_INVALID
        // afterwards, which proves the server ended the session.
        assertEquals(0, infoCode(token));
        User.tap(settings.findViewById(R.id.setting_logout));
        User.await(settings::isFinishing);
        assertFalse(UserManager.getInstance().isLoggedIn());
        assertEquals(BackendServer.TOKEN_INVALID, infoCode(token));
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void exchangePasswordIsSetWithTheSmsCodeAndTheRowThenOffersReset() {
        ActivityController<SettingActivity> controller = settings("13800000002");
        View row = controller.get().findViewById(R.id.setting_safety_pwd);
        String reset = controller.get().getString(R.string.reset);
        // Before a password is set the row must not offer reset.
        assertFalse(User.texts(row).contains(reset));
        User.tap(row);
        HandlePasswordActivity pwd = next(HandlePasswordActivity.class).get();
        List<String> texts = User.texts(pwd.getWindow().getDecorView());
        assertTrue(texts.contains(pwd.getString(R.string.toolbar_title_setting_safe_pwd)));
        assertTrue(texts.contains("13800000002"));

        View send = pwd.findViewById(R.id.btn_get_code);
        User.tap(send);
        // The code is read from the backend replacement, then the success toast is awaited and the
        // send button must be disabled.
        String code = User.await(() -> backend.smsCode("13800000002"));
        User.await(() -> pwd.getString(R.string.sms_send_success).equals(toast()));
        assertFalse(send.isEnabled());
        type(pwd, R.id.et_password, "123456");
        type(pwd, R.id.et_confirm_password, "123456");
        type(pwd, R.id.et_verification_code, code);
        User.tap(pwd.findViewById(R.id.btn_sure));
        User.await(pwd::isFinishing);
        // The server must now record an exchange password and must hold no code for the phone.
        assertTrue(serverUser().isHasExchangePwd());
        assertNull(backend.smsCode("13800000002"));

        // The row is awaited after resume until it offers reset.
        controller.pause().resume();
        User.await(() -> User.texts(row).contains(reset));
    }

    @Test
    public void aRefusedCodeLeavesNoPasswordSet() {
        ActivityController<SettingActivity> controller = settings("13800000002");
        View row = controller.get().findViewById(R.id.setting_safety_pwd);
        User.tap(row);
        HandlePasswordActivity pwd = next(HandlePasswordActivity.class).get();
        type(pwd, R.id.et_password, "123456");
        type(pwd, R.id.et_confirm_password, "123456");
        // 000000 is not the code the backend holds, so it answers "wrong verification code".
        type(pwd, R.id.et_verification_code, "000000");
        User.tap(pwd.findViewById(R.id.btn_sure));
        User.await(() -> "wrong verification code".equals(toast()));
        controller.pause().resume();
        // Absence cannot be awaited, so the resumed screen gets 500 ms to refresh before the row
        // is checked for no reset.
        User.settle(500);
        assertFalse(User.texts(row).contains(pwd.getString(R.string.reset)));
    }

    @Test
    public void passwordInputsAreCheckedInOrderAndAWrongCodeKeepsTheScreen() {
        User.tap(settings("13800000001").get().findViewById(R.id.setting_safety_pwd));
        HandlePasswordActivity pwd = next(HandlePasswordActivity.class).get();
        assertTrue(User.texts(pwd.getWindow().getDecorView()).contains(pwd.getString(R.string.toolbar_title_reset_safe_pwd)));
        // Each case is password, confirmation, code and the expected toast; going through them in
        // order shows each check comes before the next: empty password, five digits, mismatch,
        // empty code, then the server's refusal.
        String[][] cases = {
                {"", "", "1", pwd.getString(R.string.input_password)},
                {"12345", "12345", "1", pwd.getString(R.string.input_six_password)},
                {"123456", "654321", "1", pwd.getString(R.string.two_passwords_are_inconsistent)},
                {"123456", "123456", "", pwd.getString(R.string.input_verification_code)},
                {"123456", "123456", "000000", "wrong verification code"}};
        for (String[] c : cases) {
            type(pwd, R.id.et_password, c[0]);
            type(pwd, R.id.et_confirm_password, c[1]);
            type(pwd, R.id.et_verification_code, c[2]);
            User.tap(pwd.findViewById(R.id.btn_sure));
            User.await(() -> c[3].equals(toast()));
            // the button takes one tap in 1.5 s
            User.settle(1600);
        }
        assertFalse(pwd.isFinishing());
    }

    @Test
    public void accountDeletionAfterTwoDialogsLogsOutAndClosesSettings() throws Exception {
        SettingActivity settings = settings("13800000001").get();
        String token = UserManager.getInstance().getToken();
        // Deletion starts an activity for result; the wait skips earlier starts until it finds
        // AccountCancellationActivity.
        User.tap(settings.findViewById(R.id.setting_account_cancellation));
        // starts recorded before the tap (the settings screen's own) are passed over
        ShadowActivity.IntentForResult request = User.await(() -> {
            ShadowActivity.IntentForResult next = shadowOf(settings).getNextStartedActivityForResult();
            return next != null && AccountCancellationActivity.class.getName().equals(next.intent.getComponent().getClassName()) ? next : null;
        });
        // The request code must be 3; the intent's text is the failure message.
        assertEquals(request.intent.toString(), 3, request.requestCode);
        AccountCancellationActivity cancel = (AccountCancellationActivity) User.open(request.intent);
        assertTrue(User.texts(cancel.getWindow().getDecorView()).contains("13800000001"));

        User.tap(cancel.findViewById(R.id.btn_sure));
        // Confirming without a code gives the input_verification_code toast; the 1600 ms wait lets
        // the button take the next tap.
        assertEquals(cancel.getString(R.string.input_verification_code), toast());
        User.settle(1600);
        User.tap(cancel.findViewById(R.id.btn_get_code));
        String code = User.await(() -> backend.smsCode("13800000001"));
        type(cancel, R.id.et_verification_code, code);
        User.tap(cancel.findViewById(R.id.btn_sure));
        DialogFragment confirm = User.dialog(cancel);
        assertTrue(User.texts(confirm.getDialog().getWindow().getDecorView())
                .contains(cancel.getString(R.string.dialog_title_account_cancellation)));
        User.tap(confirm.getDialog().findViewById(R.id.tv_sure));

        // The wait ends when the shown dialog is no longer the confirmation, that is when the
        // finishing dialog appears; by then the app is logged out and the token refused.
        DialogFragment done = User.await(() -> User.dialog(cancel) != confirm ? User.dialog(cancel) : null);
        assertFalse(UserManager.getInstance().isLoggedIn());
        assertEquals(BackendServer.TOKEN_INVALID, infoCode(token));
        User.tap(done.getDialog().findViewById(R.id.tv_sure));
        assertTrue(cancel.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(cancel).getResultCode());
        // The cancellation screen's RESULT_OK is handed to settings by hand, and settings must
        // then finish.
        shadowOf(settings).receiveResult(request.intent, shadowOf(cancel).getResultCode(), null);
        assertTrue(settings.isFinishing());
    }
}
