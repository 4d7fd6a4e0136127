// Stand-in for DSBridge (wendu.dsbridge.DWebView), which no registry serves: a WebView through
// which the page's dsBridge script calls methods of Java objects and Java calls the page's handlers.
// Page to Java: the script calls _dsbridge.call("namespace.method", '{"data":arg,"_dscbstub":cb}').
// The method, marked @JavascriptInterface on the object added under that namespace, takes
// (Object arg) and returns its result, which goes back as '{"code":0,"data":result}', or takes
// (Object arg, CompletionHandler handler) and later hands its result to the page's callback cb.
// Java to page: callHandler runs window._handleMessageFromNative({method, callbackId, data}) once
// the page has called _dsb.dsinit; the page answers through _dsb.returnValue({id, data, complete}).
package wendu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Script calls from callHandler queue in mPendingCalls until the page's dsinit flushes them and
 * sets the list to null, after which they run at once on the main thread. Each call takes the next
 * mCallId, and a handler stored under that id is answered when returnValue arrives.
 */
public class DWebView extends WebView {
    private static final String TAG = "dsBridge";
    private final Map<String, Object> mJavascriptObjects = new HashMap<>();
    private final Map<Integer, OnReturnValue> mHandlers = new HashMap<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private List<String> mPendingCalls = new ArrayList<>();
    private int mCallId;

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.addJavascriptInterface(new Bridge(), "_dsbridge");
        // Only dsinit and returnValue are given under "_dsb" in this stub, while DSBridge's own
        // inner object also answers hasNativeMethod and closePage, so a page calling those gets
        // code -1 here.
        addJavascriptObject(new Object() {
            @JavascriptInterface
            public void dsinit(Object arg) {
                flushPendingCalls();
            }

            @JavascriptInterface
            public void returnValue(Object arg) throws JSONException {
                JSONObject message = (JSONObject) arg;
                int id = message.getInt("id");
                OnReturnValue handler;
                synchronized (mHandlers) {
                    handler = message.optBoolean("complete", true) ? mHandlers.remove(id) : mHandlers.get(id);
                }
                if (handler != null) {
                    Object data = message.opt("data");
                    mMainHandler.post(() -> handler.onValue(data));
                }
            }
        }, "_dsb");
    }

    /** The object the page reaches as window._dsbridge. */
    public class Bridge {
        @JavascriptInterface
        public String call(String methodName, String argStr) {
            return invoke(methodName, argStr);
        }
    }

    /** Methods of {@code object} marked @JavascriptInterface become callable as "namespace.method". */
    public void addJavascriptObject(Object object, String namespace) {
        synchronized (mJavascriptObjects) {
            mJavascriptObjects.put(namespace == null ? "" : namespace, object);
        }
    }

    public void removeJavascriptObject(String namespace) {
        synchronized (mJavascriptObjects) {
            mJavascriptObjects.remove(namespace == null ? "" : namespace);
        }
    }

    public void callHandler(String method, Object[] args) {
        callHandler(method, args, null);
    }

    public <T> void callHandler(String method, OnReturnValue<T> handler) {
        callHandler(method, null, handler);
    }

    public <T> void callHandler(String method, Object[] args, OnReturnValue<T> handler) {
        JSONObject message = new JSONObject();
        JSONArray data = new JSONArray();
        try {
            if (args != null) {
                for (Object arg : args) {
                    data.put(arg);
                }
            }
            int id;
            synchronized (mHandlers) {
                id = ++mCallId;
                if (handler != null) {
                    mHandlers.put(id, handler);
                }
            }
            message.put("method", method).put("callbackId", id).put("data", data.toString());
        } catch (JSONException e) {
            Log.e(TAG, "callHandler " + method, e);
            return;
        }
        String script = "window._handleMessageFromNative(" + message + ")";
        synchronized (this) {
            if (mPendingCalls != null) {
                mPendingCalls.add(script);
                return;
            }
        }
        evaluate(script);
    }

    private void flushPendingCalls() {
        List<String> pending;
        synchronized (this) {
            pending = mPendingCalls;
            mPendingCalls = null;
        }
        if (pending != null) {
            for (String script : pending) {
                evaluate(script);
            }
        }
    }

    private void evaluate(String script) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            evaluateJavascript(script, null);
        } else {
            mMainHandler.post(() -> evaluateJavascript(script, null));
        }
    }

    private String invoke(String methodName, String argStr) {
        JSONObject result = new JSONObject();
        try {
            int dot = methodName.lastIndexOf('.');
            String namespace = dot < 0 ? "" : methodName.substring(0, dot);
            String name = methodName.substring(dot + 1);
            Object target;
            synchronized (mJavascriptObjects) {
                target = mJavascriptObjects.get(namespace);
            }
            JSONObject args = new JSONObject(argStr == null || argStr.isEmpty() ? "{}" : argStr);
            Object arg = args.isNull("data") ? null : args.get("data");
            String callback = args.optString("_dscbstub", null);
            Method method = target == null ? null : findMethod(target.getClass(), name);
            if (method == null) {
                Log.e(TAG, "no method " + methodName);
                return result.put("code", -1).toString();
            }
            method.setAccessible(true);
            Object ret;
            if (method.getParameterTypes().length == 2) {
                ret = method.invoke(target, arg, new PageCallback(callback));
            } else {
                ret = method.invoke(target, arg);
            }
            return result.put("code", 0).put("data", ret).toString();
        } catch (Exception e) {
            Log.e(TAG, "call " + methodName, e);
            return "{\"code\":-1}";
        }
    }

    /** The @JavascriptInterface method named so, taking (Object) or (Object, CompletionHandler). */
    private static Method findMethod(Class<?> type, String name) {
        for (Method method : type.getMethods()) {
            Class<?>[] params = method.getParameterTypes();
            if (method.getName().equals(name) && method.isAnnotationPresent(JavascriptInterface.class)
                    && params.length > 0 && params[0] == Object.class
                    && (params.length == 1 || params.length == 2 && params[1] == CompletionHandler.class)) {
                return method;
            }
        }
        return null;
    }

    /** Hands an asynchronous method's result to the page's callback function, then deletes it. */
    private class PageCallback implements CompletionHandler<Object> {
        private final String mCallback;

        PageCallback(String callback) {
            mCallback = callback;
        }

        /**
         * As in DSBridge, a completed result deletes the page's callback, but this stub's
         * CompletionHandler has no setProgressData, so an asynchronous method cannot send partial
         * results that keep the callback alive.
         */
        @Override
        public void complete(Object retValue) {
            if (mCallback == null) {
                return;
            }
            try {
                String result = new JSONObject().put("code", 0).put("data", retValue).toString();
                evaluate("try{" + mCallback + "(" + result + ".data);delete window." + mCallback + ";}catch(e){console.error(e)}");
            } catch (JSONException e) {
                Log.e(TAG, "complete " + mCallback, e);
            }
        }

        @Override
        public void complete() {
            complete(null);
        }
    }
}
