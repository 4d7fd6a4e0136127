/*
 * Tests unbinding an account's devices from the phone login's no-phone link, used while logged
 * out. unbind() reaches the main screen, drains earlier starts, opens the phone login through
 * RouteNavigator and follows the link to UnbindDeviceActivity, waiting until its device-limit tip
 * shows 3. submit and sendCode both wait 1600 ms after their tap, so calls in a row each get a tap
 * the button accepts.
 */
package com.zaltafen.taoparadise.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.start.User;
import com.zaltafen.taoparadise.ui.login.phone.PhoneLoginActivity;
import com.zaltafen.taoparadise.ui.schema.RouteNavigator;
import com.zaltafen.taoparadise.ui.unbind.UnbindDeviceActivity;
import com.zaltafen.taoparadise.user.UserManager;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Unbinding the account's devices from the phone login's "no phone" link. */
@RunWith(RobolectricTestRunner.class)
public class UnbindDeviceTest extends AppUser {

    /**
     * Used for the successful unbind, for the code and for the correctly formed phone in the input
     * checks.
     */
    private static final String PHONE = "13800000002";

    private UnbindDeviceActivity unbind() {
        main();
        // Draining lets next() see the phone login rather than a screen started earlier.
        drainStarted();
        RouteNavigator.openPhoneLogin();
        PhoneLoginActivity login = next(PhoneLoginActivity.class).get();
        User.tap(login.findViewById(R.id.tv_no_phone));
        UnbindDeviceActivity unbind = next(UnbindDeviceActivity.class).get();
        User.await(() -> User.texts(unbind.getWindow().getDecorView())
                .contains(unbind.getString(R.string.label_device_limit_tip, "3")));
        return unbind;
    }

    /** Types phone and code, taps the button and waits for the toast; the button takes one tap in 1.5 s. */
    private static void submit(UnbindDeviceActivity unbind, String phone, String code, String toast) {
        ((EditText) unbind.findViewById(R.id.et_phone_number)).setText(phone);
        ((EditText) unbind.findViewById(R.id.et_verification_code)).setText(code);
        User.tap(unbind.findViewById(R.id.btn_sure));
        User.await(() -> toast.equals(toast()));
        User.settle(1600);
    }

    private String sendCode(UnbindDeviceActivity unbind) {
        ((EditText) unbind.findViewById(R.id.et_phone_number)).setText(PHONE);
        User.tap(unbind.findViewById(R.id.btn_get_code));
        User.await(() -> unbind.getString(R.string.tip_sms_code_send_success).equals(toast()));
        User.settle(1600);
        // The code is read from the backend replacement only after the success toast.
        return backend.smsCode(PHONE);
    }

    @Test
    public void phoneAndSmsCodeUnbindTheDevicesAndEndTheirSessions() throws Exception {
        // Logging in yields a token; the local logout leaves the screen used logged out while the
        // server still holds that session.
        User.login(backend, PHONE);
        String token = UserManager.getInstance().getToken();
        UserManager.getInstance().logout();
        UnbindDeviceActivity unbind = unbind();
        submit(unbind, PHONE, sendCode(unbind), unbind.getString(R.string.tip_account_and_bind_relation_relieved));
        assertTrue(unbind.isFinishing());
        // Unbinding must end that session: the saved token is now refused.
        assertEquals(BackendServer.TOKEN_INVALID, infoCode(token));
    }

    @Test
    public void inputsAreCheckedInOrderAndAWrongCodeIsRefused() {
        UnbindDeviceActivity unbind = unbind();
        // Checks in order: empty phone, a seven-digit phone refused as invalid, empty code, then a
        // wrong code refused by the server.
        submit(unbind, "", "1", unbind.getString(R.string.tip_please_input_phone));
        submit(unbind, "1380000", "1", unbind.getString(R.string.tip_your_input_phone_is_invalidator));
        submit(unbind, PHONE, "", unbind.getString(R.string.tip_please_input_verify_code));
        submit(unbind, PHONE, "000000", "wrong verification code");
        assertFalse(unbind.isFinishing());
    }
}
