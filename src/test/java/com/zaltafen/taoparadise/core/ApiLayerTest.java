/*
 * Exercises ApiClient and the app's RxJava error handlers without launching any screen. The first
 * test starts two MockWebServers, stores a host through HostManager and a token and secret key
 * through UserManager, then checks the headers and HMAC-SHA256 signature of a recorded request,
 * and the headers of a request sent with no key. The second test feeds Singles and a Flowable of
 * Response objects to ErrorHandlingObserver and ErrorHandlingSubscriber, and records which
 * callbacks run, the toasts shown and the logout on an expired session. logout() after each test
 * clears the user and login state that the tests set.
 */
package com.zaltafen.taoparadise.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import com.qualerix.baselibrary.network.ApiException;
import com.qualerix.commonlibrary.bean.Response;
import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.api.ApiClient;
import com.zaltafen.taoparadise.api.ApiService;
import com.zaltafen.taoparadise.api.ErrorHandlingObserver;
import com.zaltafen.taoparadise.api.ErrorHandlingSubscriber;
import com.zaltafen.taoparadise.bean.HostBean;
import com.zaltafen.taoparadise.host.HostManager;
import com.zaltafen.taoparadise.start.User;
import com.zaltafen.taoparadise.ui.schema.LoginState;
import com.zaltafen.taoparadise.user.UserManager;

import backend.BackendServer;

import io.reactivex.Flowable;
import io.reactivex.Single;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** ApiClient's interceptors as a request leaves the app, and the error handling of what comes back. */
@RunWith(RobolectricTestRunner.class)
public class ApiLayerTest {

    @After
    public void logout() {
        UserManager.getInstance().logout();
        LoginState.getInstance().setLoggedIn(false);
    }

    @Test
    public void requestsGoToTheStoredHostWithTheAppsHeadersAndSignature() throws Exception {
        MockWebServer stored = new MockWebServer();
        MockWebServer own = new MockWebServer();
        // Listens on port 80, the http default. The stored api host names port 8080 and a path,
        // yet the test expects the request here, so only the host part of that value decides where
        // requests go.
        stored.start(InetAddress.getByName(BackendServer.HOST), 80);
        // Port 0 takes any free port, for a full url that should be sent where it points.
        own.start(InetAddress.getByName(BackendServer.HOST), 0);
        try {
            HostBean host = new HostBean();
            host.setApiHost("http://" + BackendServer.HOST + ":8080/ignored");
            HostManager.getInstance().updateHost(host, null);
            UserManager.getInstance().login("token-1");
            UserManager.getInstance().setSecretKey("secret-1");
            ApiService api = ApiClient.getInstance().getApiService();
            // the app's own requests of earlier tests may arrive here too: every one gets an empty answer
            stored.setDispatcher(new Dispatcher() {
                public MockResponse dispatch(RecordedRequest request) {
                    return new MockResponse().setBody("{\"errCode\":0,\"data\":null}");
                }
            });
            api.loginPlatform(null, "wx", Collections.singletonMap("code", "c1")).blockingGet();
            RecordedRequest signed = stored.takeRequest(5, TimeUnit.SECONDS);
            // Skips the earlier requests until the login call's own path arrives, with each wait
            // lasting at most 5 seconds.
            while (!signed.getPath().equals("/account/platform/login?loginType=wx")) {
                signed = stored.takeRequest(5, TimeUnit.SECONDS);
            }
            assertEquals("token-1", signed.getHeader("Authorization"));
            assertEquals("joy", signed.getHeader("appId"));
            assertEquals("android", signed.getHeader("osType"));
            // The signed string lists body, method, nonce, path and ts in that order, joined with
            // ampersands. Its path carries the host but no scheme, for example
            // path=HOST/account/platform/login?loginType=wx.
            String content = "body=" + signed.getBody().readUtf8() + "&method=POST&nonce=" + signed.getHeader("nonce")
                    + "&path=" + BackendServer.HOST + "/account/platform/login?loginType=wx&ts=" + signed.getHeader("ts");
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec("secret-1".getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            // %064x pads the MAC to 64 lowercase hex digits, since BigInteger drops leading zero
            // bytes.
            assertEquals(String.format("%064x", new BigInteger(1, mac.doFinal(content.getBytes(StandardCharsets.UTF_8)))),
                    signed.getHeader("signature"));

            // without a secret key: ts and nonce only; notResetHost keeps the url's own host and port
            UserManager.getInstance().setSecretKey(null);
            own.enqueue(new MockResponse().setBody("{}"));
            api.fetchUrl(own.url("/host.json").toString()).blockingGet();
            RecordedRequest unsigned = own.takeRequest(5, TimeUnit.SECONDS);
            assertEquals("/host.json", unsigned.getPath());
            // No notResetHost header reaches the server, whatever marker the call carries inside
            // the app.
            assertNull(unsigned.getHeader("notResetHost"));
            assertNull(unsigned.getHeader("signature"));
            // 13 digits is a millisecond epoch timestamp.
            assertEquals(13, unsigned.getHeader("ts").length());
            assertEquals(32, unsigned.getHeader("nonce").length());
        } finally {
            stored.shutdown();
            own.shutdown();
        }
    }

    /**
     * errCode decides the handler's path: 0 reaches onData and any other code reaches onFailure,
     * as the asserts below show.
     */
    private static Response<String> response(int code, String message) {
        Response<String> response = new Response<>();
        response.setErrCode(code);
        response.setErrMsg(message);
        response.setData(message);
        return response;
    }

    /**
     * The app's toasts carry a custom TextView as their view, so the text is read from it and not
     * from the toast's own text.
     */
    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    @Test
    public void serverErrorsToastAndFailWhileASubscriberGoesOnWithLaterItems() {
        List<Object> seen = new ArrayList<>();
        // 1003 is not 0, so onFailure gets the response itself and an ApiException with the same
        // code, and the error message is toasted.
        Response<String> refused = response(1003, "limit reached");
        Single.just(refused).subscribe(new ErrorHandlingObserver<Response<String>>() {
            protected void onFailure(Response<String> result, ApiException e) { seen.add(result); seen.add(e.getCode()); }
            protected void onData(Response<String> data) { seen.add(data); }
        });
        assertEquals(List.of(refused, 1003), seen);
        assertEquals("limit reached", toast());

        seen.clear();
        // A transport error has no response: onFailure gets null and code -1000, and the toast is
        // the generic server_error text.
        Single.<Response<String>>error(new IOException("reset")).subscribe(new ErrorHandlingObserver<Response<String>>() {
            protected void onFailure(Response<String> result, ApiException e) { seen.add(result); seen.add(e.getCode()); }
            protected void onData(Response<String> data) { }
        });
        assertEquals(Arrays.asList(null, -1000), seen);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.server_error), toast());

        seen.clear();
        // Logged in, so the 9994 in the stream can be seen to log the user out.
        UserManager.getInstance().login("token-2");
        Response<String> first = response(0, "a");
        Response<String> expired = response(9994, "expired");
        Response<String> last = response(0, "b");
        Flowable.just(first, expired, last).subscribe(new ErrorHandlingSubscriber<Response<String>>() {
            protected void onFailure(Response<String> result, ApiException e) { seen.add(e.getCode()); }
            protected void onData(Response<String> data) { seen.add(data); }
        });
        // The subscriber keeps receiving after a failure, so last still reaches onData.
        assertEquals(List.of(first, 9994, last), seen);
        assertFalse(UserManager.getInstance().isLoggedIn());
        User.await(User::loginAsked);
    }
}
