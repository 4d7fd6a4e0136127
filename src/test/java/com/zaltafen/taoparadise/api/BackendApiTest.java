/*
 * Runs the app's user, config and tab code against the in-process backend replacement over HTTP,
 * pointing the api host at it before each test. Callbacks for these requests are delivered on the
 * main looper, so Result records the outcome and await idles that looper until the answer arrives
 * or 20 seconds pass. sendCode and login replay the phone login flow, with the code read back from
 * the backend replacement instead of a message.
 */
package com.zaltafen.taoparadise.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.qualerix.TestApp;
import com.qualerix.baselibrary.network.ApiException;
import com.qualerix.baselibrary.network.ResultCallback;
import com.qualerix.commonlibrary.bean.Response;
import com.qualerix.commonlibrary.widget.LoadingLayout;
import com.zaltafen.taoparadise.bean.HostBean;
import com.zaltafen.taoparadise.bean.LoginBean;
import com.zaltafen.taoparadise.bean.LoginRequestBean;
import com.zaltafen.taoparadise.bean.MineQueryDataBean;
import com.zaltafen.taoparadise.bean.UserInfoBean;
import com.zaltafen.taoparadise.bean.channel.BottomTabBean;
import com.zaltafen.taoparadise.config.ConfigServiceImpl;
import com.zaltafen.taoparadise.host.HostManager;
import com.zaltafen.taoparadise.service.user.UserApiImpl;
import com.zaltafen.taoparadise.start.AppTest;
import com.zaltafen.taoparadise.tabs.TabProviderImpl;
import com.zaltafen.taoparadise.ui.home.HomeFragment;
import com.zaltafen.taoparadise.ui.mine.MineFragment;
import com.zaltafen.taoparadise.start.AppTest;
import com.zaltafen.taoparadise.user.UserManager;
import com.zaltafen.taoparadise.user.UserRepository;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import backend.BackendServer;

/** The app's api layer against the replacement of its backend, reached through the host setting. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class BackendApiTest extends AppTest {

    private static final String PHONE = "13800000001";
    /**
     * A loading indicator that does nothing, for calls that require one.
     */
    private static final LoadingLayout LOADING = new LoadingLayout() {
        public void showLoading() { }
        public void hideLoading() { }
        public boolean isLoading() { return false; }
    };

    /**
     * JUnit builds a new test object for each test, so each test gets a fresh repository.
     */
    private final UserRepository users = new UserRepository();

    @Before
    public void setUp() throws Exception {
        HostBean host = new HostBean();
        host.setApiHost("http://" + BackendServer.HOST);
        HostManager.getInstance().updateHost(host, null);
    }

    @Test
    public void smsLoginGivesATokenThatNamesTheUserInLaterRequests() throws Exception {
        Result<LoginBean> login = login(sendCode());
        assertTrue(login.success);
        // Logging in with the returned auth makes later requests carry that token, so the user
        // info fetched below names this user.
        UserManager.getInstance().login(login.data.getAuth());

        Result<UserInfoBean> info = new Result<>();
        // Adapts the two-argument callback to Result, treating the absence of an error as success.
        users.fetchUserInfo((bean, t) -> info.onResult(t == null, bean, null, t));
        assertEquals("Lin", info.await().data.getNickName());
        assertEquals("10001", UserManager.getInstance().getUserInfo().getId());

        // the mine tab's figures: own 30 + friends 12 and 2 + added 5
        Result<MineQueryDataBean> mine = new Result<>();
        new UserApiImpl().getMineData(mine);
        assertEquals("49", mine.await().data.getTotalPower());
        assertEquals(2, mine.data.getFriendNum());
    }

    @Test
    public void aWrongCodeIsRefused() throws Exception {
        String code = sendCode();
        // Picks a code that is certain to differ from the one that was sent.
        Result<LoginBean> login = login(code.equals("000000") ? "111111" : "000000");
        assertFalse(login.success);
        // The refusal arrives as an ApiException carrying the backend's wrong-code value, and no
        // user is logged in.
        assertEquals(BackendServer.WRONG_CODE, ((ApiException) login.error).getCode());
        assertFalse(UserManager.getInstance().isLoggedIn());
    }

    @Test
    public void anUnknownTokenSignsTheUserOut() throws Exception {
        // The backend does not know this token, and the test expects the refusal to log the user
        // out and clear the stored id.
        UserManager.getInstance().login("not-a-token");
        Result<UserInfoBean> info = new Result<>();
        users.fetchUserInfo((bean, t) -> info.onResult(t == null, bean, null, t));
        assertEquals(BackendServer.TOKEN_INVALID, ((ApiException) info.await().error).getCode());
        assertFalse(UserManager.getInstance().isLoggedIn());
        assertNull(UserManager.getInstance().getUserInfo().getId());
    }

    @Test
    public void theBottomTabsComeFromConfig100000() throws Exception {
        Result<Object> loaded = new Result<>();
        // Config must load first, since the tab provider builds the bottom tabs from it.
        new ConfigServiceImpl().fetchDefaultConfigs((configs, error) -> loaded.onResult(error == null, configs, null, error));
        assertTrue(loaded.await().success);

        List<BottomTabBean> tabs = TabProviderImpl.getInstance().getBottomTabs(RuntimeEnvironment.getApplication());
        assertEquals(5, tabs.size());
        assertEquals("Watch", tabs.get(0).getName());
        assertEquals(HomeFragment.class, tabs.get(0).getFragmentClass());
        assertEquals("Me", tabs.get(4).getName());
        assertEquals(MineFragment.class, tabs.get(4).getFragmentClass());
    }

    /** Asks for a login code as the phone login screen does, and reads the code the replacement "sent". */
    private String sendCode() throws Exception {
        Result<Object> sent = new Result<>();
        // The login code is requested through changePassword with the type "login".
        users.changePassword(PHONE, "login", sent);
        assertTrue(sent.await().success);
        return backend.smsCode(PHONE);
    }

    private Result<LoginBean> login(String code) throws Exception {
        LoginRequestBean request = new LoginRequestBean();
        request.setLoginType("mobile");
        request.setMobile(PHONE);
        request.setCode(code);
        Result<LoginBean> login = new Result<>();
        users.loginWithRequest(request, LOADING, login);
        return login.await();
    }

    /** A callback's outcome; await runs the main looper, where the app's requests answer, until it comes. */
    private static final class Result<T> implements ResultCallback<T> {
        boolean done;
        boolean success;
        T data;
        Throwable error;

        @Override
        public void onResult(boolean success, T data, Response<T> response, Throwable error) {
            this.done = true;
            this.success = success;
            this.data = data;
            this.error = error;
        }

        Result<T> await() throws InterruptedException {
            // Each pass runs due main-looper tasks and then sleeps briefly to let the network
            // answer, until the callback arrives or 20 s are up.
            for (long end = System.currentTimeMillis() + 20000; !done && System.currentTimeMillis() < end; ) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(5);
            }
            // On timeout the test fails with "no answer" instead of returning unset fields.
            assertTrue("no answer", done);
            return this;
        }
    }
}
