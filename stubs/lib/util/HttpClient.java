// Stand-in for the HTTP client of the lordara ad and video SDK core (lib.util), which no registry
// serves. Its requests go only to the SDK makers' servers (config, reward report), so the
// stand-in sends nothing: every request fails, on the callback's Looper.
package lib.util;

import android.os.Handler;

import java.io.IOException;
import java.util.Map;

import lib.http.CallHandle;
import lib.http.RequestParams;
import lib.http.ResponseCallback;

public class HttpClient {

    private static final HttpClient INSTANCE = new HttpClient();

    public static HttpClient getInstance() {
        return INSTANCE;
    }

    public <T> void post(Object tag, String url, Map<String, String> params, Map<String, String> headers,
            byte[] body, String contentType, ResponseCallback<T> callback) {
        fail(url, callback);
    }

    public <T> void request(String url, RequestParams params, ResponseCallback<T> callback) {
        fail(url, callback);
    }

    private <T> void fail(String url, ResponseCallback<T> callback) {
        new Handler(callback.looper).post(() -> callback.onFailure(new CallHandle(), new IOException("not sent: " + url)));
    }
}
