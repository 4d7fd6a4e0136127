/*
 * Follows the login flows from a fresh launch: splash consent, the main screen, a tab that asks
 * for login, then the SMS, invitation, WeChat binding and phone binding screens that the server's
 * answers lead to. Helpers chain these steps; next waits for a given activity class among those
 * the app starts, and User.open creates it. SMS codes are read back from the test backend with
 * smsCode. WeChat's reply is sent through the SDK's MMessageActV2 channel, so WXEntryActivity
 * receives it as it would from WeChat itself. Login is checked through UserManager's state and
 * nickname; the last tests cover the IM login, a logout made behind the app's back, and input
 * refused before any request.
 */
package com.zaltafen.taoparadise.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.account.AccountManager;
import com.zaltafen.taoparadise.api.ApiClient;
import com.zaltafen.taoparadise.constant.UrlConfig;
import com.zaltafen.taoparadise.start.AppTest;
import com.zaltafen.taoparadise.start.User;
import com.zaltafen.taoparadise.ui.invitation.InvitationActivity;
import com.zaltafen.taoparadise.ui.login.WechatBindingActivity;
import com.zaltafen.taoparadise.ui.login.binding.BindingPhoneActivity;
import com.zaltafen.taoparadise.ui.login.phone.PhoneLoginActivity;
import com.zaltafen.taoparadise.ui.schema.LoginState;
import com.zaltafen.taoparadise.ui.schema.RouteNavigator;
import com.zaltafen.taoparadise.user.UserManager;
import com.zaltafen.taoparadise.web.WebActivity;
import com.zaltafen.taoparadise.wxapi.WXEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** Logging in from the app's start: one-key failure, SMS code, the server's further steps, WeChat, logout. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTest {

    /**
     * The application's shadow records every activity start; next and the tests read those records
     * from it.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by mainScreen, so tests that reach the main screen through a helper can still use it
     * afterwards.
     */
    private FragmentActivity main;

    @Before
    public void start() throws Exception {
        // Resets the shared login flag before each test, so an earlier test's session does not
        // skip the login screens.
        LoginState.getInstance().setLoggedIn(false);
    }

    /** Launcher, consent, the main screen. */
    private FragmentActivity mainScreen() {
        FragmentActivity splash = User.launch();
        // The consent dialog's sure button must be tapped before the main screen is started.
        User.tap(User.dialog(splash).getDialog().findViewById(R.id.tv_sure));
        return main = User.follow();
    }

    /** A logged-out user taps the bonus tab: the one-key login screen, whose auth page fails. */
    private FragmentActivity loginScreen() {
        // Tab index 2 is the bonus tab; the wait holds until the app asks for login, and the
        // request it returns is opened as the login screen.
        User.tap(User.bottomTabs(mainScreen()).getTabAt(2).view);
        return User.open(User.await(User::loginAsked));
    }

    /** The login screen's error dialog, dismissed by its button: the SMS login screen. */
    private FragmentActivity phoneLogin() {
        // This button starts more than one activity (see the first test), so next passes over any
        // start that is not the SMS login screen.
        User.tap(User.dialog(loginScreen()).getDialog().findViewById(R.id.btn_confirm));
        return User.open(next(PhoneLoginActivity.class));
    }

    /** The next activity of this type the app starts (others started before it are passed over). */
    private Intent next(Class<?> type) {
        // getNextStartedActivity removes each intent it returns, so the starts passed over here
        // are gone for later calls; polling repeats until the wanted class appears.
        return User.await(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            return next != null && type.getName().equals(next.getComponent().getClassName()) ? next : null;
        });
    }

    /** Phone in, code asked and typed as the SMS brings it, then the screen's submit button. */
    private void enterCode(FragmentActivity screen, String phone, int submit) {
        ((EditText) screen.findViewById(R.id.et_phone_number)).setText(phone);
        // The code request is asynchronous, so the typed code is whatever smsCode returns once the
        // backend has recorded one.
        User.tap(screen.findViewById(R.id.btn_get_code));
        ((EditText) screen.findViewById(R.id.et_verify_code)).setText(User.await(() -> backend.smsCode(phone)));
        // The submit id differs by screen: btn_login on SMS login, btn_binding on phone binding.
        User.tap(screen.findViewById(submit));
    }

    /** WeChat's app answers the login request with an auth code, through the SDK's channel. */
    private WXEntryActivity wechatAnswers(String code) {
        // SendAuth.Resp carries the auth code and the state; toBundle writes them into the
        // channel's bundle.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = "wechat_sdk_login";
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp";
        args.bundle = new Bundle();
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        resp.toBundle(args.bundle);
        // send starts WXEntryActivity in the target package and returns true once sent; that start
        // is then taken with next and built by Robolectric, and setup runs its lifecycle so it
        // handles the reply.
        assertTrue(MMessageActV2.send(app, args));
        return Robolectric.buildActivity(WXEntryActivity.class, next(WXEntryActivity.class)).setup().get();
    }

    private static String toast() {
        // Assumes a toast has been shown; unlike GivingTest.toast there is no null case.
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    private static String loggedInAs() {
        // Waits until the login has finished, then reads the nickname to tell which account the
        // flow logged into.
        User.await(UserManager.getInstance()::isLoggedIn);
        return UserManager.getInstance().getUserInfo().getNickName();
    }

    @Test
    public void oneKeyLoginFailsIntoItsDialogWhoseButtonLeadsToHelpAndSmsLogin() {
        FragmentActivity login = loginScreen();
        DialogFragment dialog = User.dialog(login);
        assertTrue(User.texts(dialog.getDialog().getWindow().getDecorView()).contains(login.getString(R.string.tip_login_fail)));
        // The button starts two activities, the help page and SMS login.
        User.tap(dialog.getDialog().findViewById(R.id.btn_confirm));
        // both routes pass the interceptor on ARouter's threads, so they start in either order
        Map<String, Intent> started = new HashMap<>();
        // Each poll takes at most one started intent and files it by class name, until both
        // targets have been seen.
        User.await(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                started.put(next.getComponent().getClassName(), next);
            }
            return started.containsKey(WebActivity.class.getName()) && started.containsKey(PhoneLoginActivity.class.getName());
        });
        // The help page receives the one-key URL as its "url" extra.
        assertEquals(UrlConfig.getOneKeyUrl(), started.get(WebActivity.class.getName()).getStringExtra("url"));
        assertTrue(login.isFinishing());
    }

    @Test
    public void smsLoginReturnsLoggedInAndTheBonusTabOpens() {
        FragmentActivity phone = phoneLogin();
        enterCode(phone, "13800000001", R.id.btn_login);
        // The toast from the code request is still the latest one after submitting.
        assertEquals(app.getString(R.string.sms_send_success), toast());
        assertEquals("Lin", loggedInAs());
        User.await(phone::isFinishing);
        // Once logged in, tapping tab 2 selects it instead of asking for login.
        User.tap(User.bottomTabs(main).getTabAt(2).view);
        assertEquals(2, User.bottomTabs(main).getSelectedTabPosition());
    }

    @Test
    public void aNewPhoneEntersAnInvitationCodeThenIsLoggedIn() {
        // A phone the backend does not know leads to the invitation screen rather than a login.
        enterCode(phoneLogin(), "13700000009", R.id.btn_login);
        FragmentActivity invitation = User.open(next(InvitationActivity.class));
        EditText code = invitation.findViewById(R.id.et_invitation_code);
        code.setText("NOPE00");
        User.tap(invitation.findViewById(R.id.btn_sure));
        // An unknown code shows the server's message and leaves the user logged out.
        User.await(() -> "no such invitation code".equals(toast()));
        assertFalse(UserManager.getInstance().isLoggedIn());
        // Waiting 1.6 s lets the button take a second tap, as GivingTest notes it takes one tap in
        // 1.5 s.
        User.settle(1600);
        code.setText("lin8k2");
        User.tap(invitation.findViewById(R.id.btn_sure));
        assertEquals("user0009", loggedInAs());
        User.await(invitation::isFinishing);
    }

    @Test
    public void anAccountWithoutWechatBindsItAndWechatAnswersThroughWXEntry() {
        // This account has no WeChat bound, so the server's answer leads to the WeChat binding
        // screen.
        enterCode(phoneLogin(), "13900000001", R.id.btn_login);
        FragmentActivity binding = User.open(next(WechatBindingActivity.class));
        User.tap(binding.findViewById(R.id.btn_bind_wechat));
        // Robolectric has no WeChat client, so the bind button only toasts; the reply is then sent
        // by wechatAnswers.
        assertEquals("您的设备未安装微信客户端", ShadowToast.getTextOfLatestToast());
        assertFalse(UserManager.getInstance().isLoggedIn());

        WXEntryActivity entry = wechatAnswers("wx-qian");
        assertEquals("Qian", loggedInAs());
        User.await(entry::isFinishing);
        User.await(binding::isFinishing);
    }

    @Test
    public void aWechatAccountBoundToNoPhoneBindsOneByCode() {
        mainScreen();
        // Opens the WeChat binding screen directly, with no phone login before it.
        RouteNavigator.openWechatBinding(null);
        FragmentActivity wechat = User.open(next(WechatBindingActivity.class));
        User.tap(wechat.findViewById(R.id.btn_bind_wechat));
        // This auth code belongs to an account bound to no phone, so the next screen is phone
        // binding.
        wechatAnswers("wx-zhou");
        FragmentActivity binding = User.open(next(BindingPhoneActivity.class));
        assertFalse(UserManager.getInstance().isLoggedIn());
        // Binding by SMS code completes the login with the account that already owns this phone.
        enterCode(binding, "13800000002", R.id.btn_binding);
        assertEquals("Zhou", loggedInAs());
        User.await(binding::isFinishing);
    }

    @Test
    public void theImLogsInAfterTheAppAndBothEndWhenTheServerForgetsTheSession() {
        // Logging in through the backend before launch makes the main screen start with a session.
        User.login(backend, "13800000001");
        FragmentActivity main = mainScreen();
        // im[0] holds the app login result and im[1] the IM login result; the array lets the
        // callback write them.
        boolean[] im = new boolean[2];
        AccountManager.getInstance().login(main, (appLogin, imLogin) -> {
            im[0] = appLogin;
            im[1] = imLogin;
        });
        User.await(() -> im[1]);
        assertTrue(im[0]);

        // The server ends the session without the app knowing; tab 4 then makes the app ask for
        // login.
        ApiClient.getInstance().getApiService().logout().blockingGet();
        User.tap(User.bottomTabs(main).getTabAt(4).view);
        User.await(User::loginAsked);
        assertFalse(UserManager.getInstance().isLoggedIn());
        im[1] = false;
        // im[0] is still true from the first login, so the assert below holds only if this
        // callback ran before login returned, with appLogin false.
        AccountManager.getInstance().login(main, (appLogin, imLogin) -> im[0] = appLogin);
        assertFalse(im[0]);
    }

    @Test
    public void phoneAndCodeAreRefusedBeforeAnyRequestAndAWrongCodeShowsTheServersMessage() {
        // Opens the SMS screen directly, with no launch or login screen before it.
        FragmentActivity phone = User.open(new Intent(app, PhoneLoginActivity.class));
        EditText number = phone.findViewById(R.id.et_phone_number);
        EditText code = phone.findViewById(R.id.et_verify_code);
        // An empty phone is refused with a toast before any request.
        User.tap(phone.findViewById(R.id.btn_login));
        assertEquals(app.getString(R.string.input_phone_number), toast());
        // Ten digits fail the format check, and no code is recorded for them, so no request went
        // out.
        number.setText("1380000000");
        User.tap(phone.findViewById(R.id.btn_get_code));
        assertEquals(app.getString(R.string.phone_number_format_error), toast());
        assertNull(backend.smsCode("1380000000"));
        number.setText("13800000001");
        User.tap(phone.findViewById(R.id.btn_login));
        assertEquals(app.getString(R.string.input_phone_verify_code), toast());

        // Waiting past the button's one-tap window lets the next tap through.
        User.settle(1600);
        User.tap(phone.findViewById(R.id.btn_get_code));
        String sent = User.await(() -> backend.smsCode("13800000001"));
        // Whatever code was sent, a different six-digit code is typed, so it is sure to be wrong.
        code.setText(sent.equals("000000") ? "111111" : "000000");
        User.tap(phone.findViewById(R.id.btn_login));
        User.await(() -> "wrong verification code".equals(toast()));
        assertFalse(UserManager.getInstance().isLoggedIn());
        // On a wrong code the screen stays open, so the user can try again.
        assertFalse(phone.isFinishing());
    }
}
