package app.bridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressLint("SetJavaScriptEnabled")
public class BridgeWebView extends WebView {

    /**
     * Counter for callback IDs; it is incremented before use, so the first ID starts with
     * JAVA_CB_1_.
     */
    public long uniqueId = 0;
    // Messages sent before the bridge script is loaded; null once it is loaded
    public List<BridgeMessage> startupMessages = new ArrayList<>();
    /**
     * Handlers for calls from the page, by handler name; registering a name again replaces the
     * earlier handler.
     */
    public HashMap<String, MessageHandler> messageHandlers = new HashMap<>();
    /**
     * One-shot callbacks waiting for a reply, keyed by a JAVA_CB_ ID from sendMessage or by a
     * script function name from loadJs; each entry is removed once its reply is handled.
     */
    public HashMap<String, ResponseCallback> responseCallbacks = new HashMap<>();
    /**
     * When null, page events are not forwarded and URLs the bridge doesn't claim go straight to
     * the default handling.
     */
    public BridgeClient bridgeClient;

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupWebView();
    }

    /**
     * With no callback the message carries no callbackId, so the page has nothing to reply to.
     */
    public void send(String handlerName, String data) {
        this.sendMessage(handlerName, data, null);
    }

    /**
     * Empty data or handlerName stays null, so toJson omits that key.
     */
    public void sendMessage(String handlerName, String data, ResponseCallback responseCallback) {
        BridgeMessage m = new BridgeMessage();
        if (!TextUtils.isEmpty(data)) {
            m.data = data;
        }
        if (responseCallback != null) {
            // The ID joins the counter with the thread's CPU time in milliseconds: a third call at
            // 1520 ms gives JAVA_CB_3_1520, which flushMessageQueue later matches against a
            // reply's responseId.
            String callbackStr = String.format("JAVA_CB_%s", ++uniqueId + "_" + SystemClock
                    .currentThreadTimeMillis());
            responseCallbacks.put(callbackStr, responseCallback);
            m.callbackId = callbackStr;
        }
        if (!TextUtils.isEmpty(handlerName)) {
            m.handlerName = handlerName;
        }
        queueMessage(m);
    }

    /**
     * Messages are buffered until the bridge script is injected; after that they are dispatched at
     * once.
     */
    private void queueMessage(BridgeMessage m) {
        if (startupMessages != null) {
            startupMessages.add(m);
        } else {
            dispatchMessage(m);
        }
    }

    /**
     * Serializes the message and passes it to the page's _handleMessageFromNative as a
     * single-quoted JavaScript string literal.
     */
    public final void dispatchMessage(BridgeMessage m) {
        String messageJSON = m.toJson();
        // A backslash not followed by u, t, r or n gets two more backslashes, so the literal gives
        // the JSON escape back: the \/ that org.json writes becomes \\\/, which the literal reads
        // as \/.
        messageJSON = messageJSON.replaceAll("(\\\\)([^utrn])", "\\\\\\\\$1$2");
        // Each double quote without a backslash before it gets one, so {"data":"x"} becomes
        // {\"data\":\"x\"}; quotes escaped in the step above already have a backslash and are left
        // alone.
        messageJSON = messageJSON.replaceAll("(?<=[^\\\\])(\")", "\\\\\"");
        // The command quotes the message in single quotes, so an apostrophe in it is escaped too.
        messageJSON = messageJSON.replace("'", "\\'");
        String javascriptCommand = String.format("javascript:NEJSBridge._handleMessageFromNative('%s');", messageJSON);
        // loadUrl is called only on the main thread; from any other thread the message is not
        // sent.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            this.loadUrl(javascriptCommand);
        }
    }

    /**
     * A null handler is ignored and leaves any existing registration for the name in place.
     */
    public void registerHandler(String handlerName, MessageHandler messageHandler) {
        if (messageHandler != null) {
            messageHandlers.put(handlerName, messageHandler);
        }
    }

    public void loadJs(String url, ResponseCallback responseCallback) {
        loadUrl(url);
        // The key is the bare function name, so
        // javascript:NEJSBridge._fetchJSMessageQueueInAndroid(); is stored as
        // _fetchJSMessageQueueInAndroid, the first path segment handleReturnUrl reads.
        responseCallbacks.put(url.replace("javascript:NEJSBridge.", "").replaceAll("\\(.*\\);", ""), responseCallback);
    }

    public final void setupWebView() {
        try {
            // Any failure here is swallowed, so the view is still built and the client still
            // installed.
            getSettings().setJavaScriptEnabled(true);
        } catch (Throwable ignored) {

        }

        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The page reports it is ready for the bridge; the script asset is injected, then
                // the backlog is sent.
                if (url.equals("nejb://nejb_loaded")) {
                    InputStream stream = null;
                    String NEJSBridge_js = null;
                    try {
                        stream = view.getContext().getAssets()
                                .open("NEJSBridge.js");
                        // Reads the asset line by line in the platform's default charset.
                        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(stream));
                        String line;
                        StringBuilder sb = new StringBuilder();
                        while (true) {
                            line = bufferedReader.readLine();
                            if (line != null) {
                                // skip comment lines
                                if (!line.matches("^\\s*\\/\\/.*")) {
                                    // Lines are joined with no separator, so the script must stay
                                    // valid without line breaks; a // comment after code on the
                                    // same line is kept and would comment out everything joined
                                    // after it.
                                    sb.append(line);
                                }
                            }
                            if (line == null) {// EOF
                                break;
                            }
                        }
                        bufferedReader.close();
                        stream.close();
                        NEJSBridge_js = sb.toString();
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (stream != null) {
                            try {
                                stream.close();
                            } catch (IOException e) {
                            }
                            stream = null;
                        }
                    }
                    // Injects the whole script as one javascript: URL.
                    view.loadUrl("javascript:"+NEJSBridge_js);


                    // Buffered messages go out in order after the script, then the list is set to
                    // null so queueMessage dispatches directly; a second ready signal re-injects
                    // the script but finds no backlog.
                    if (startupMessages != null) {
                        for (BridgeMessage m : startupMessages) {
                            dispatchMessage(m);
                        }
                        startupMessages = null;
                    }
                    return true;
                } else if (url.startsWith("nejb://return/")) {
                    handleReturnUrl(url);
                    return true;
                } else if (url.startsWith("nejb://nejb_queue_message")) {
                    flushMessageQueue();
                    return true;
                }

                // Any other URL is offered to bridgeClient first; if it returns false, the default
                // handling decides.
                if (bridgeClient != null) {
                    if (bridgeClient.shouldOverrideUrl(view, url)) {
                        return true;
                    }
                }

                return super.shouldOverrideUrlLoading(view, url);
            }

            // Each event callback runs the default first, then forwards to bridgeClient if one is
            // set.
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (bridgeClient != null) {
                    bridgeClient.onPageStarted();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (bridgeClient != null) {
                    bridgeClient.onPageFinished(view, url);
                }
            }

            // The forwarded call gets no handler, so bridgeClient is told of the error but cannot
            // change the outcome.
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                if (bridgeClient != null) {
                    bridgeClient.onReceivedSslError();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                if (bridgeClient != null) {
                    bridgeClient.onReceivedError(view, errorCode, description, failingUrl);
                }
            }
        });
    }

    /**
     * Asks the page for its pending messages; the JSON array comes back through handleReturnUrl
     * into the callback below. It does nothing off the main thread.
     */
    public void flushMessageQueue() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            String js = "javascript:NEJSBridge._fetchJSMessageQueueInAndroid();";
            loadJs(js, new ResponseCallback() {
                @Override
                public void onResponse(String data) {
                    List<BridgeMessage> list = null;
                    try {
                        list = BridgeMessage.parseMessages(data);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }

                    // parseMessages returns an empty list for an empty or malformed batch, which
                    // ends here.
                    if (list.size() == 0) {
                        return;
                    }
                    for (int i = 0; i < list.size(); i++) {
                        BridgeMessage m = list.get(i);
                        String responseId = m.responseId;
                        // A non-empty responseId marks the page's reply to an earlier sendMessage;
                        // its callback is found by that ID.
                        if (!TextUtils.isEmpty(responseId)) {
                            ResponseCallback responseCallback = responseCallbacks.get(responseId);
                            String responseData = m.responseData;
                            // A reply whose callback ran already, or was never registered, is dropped.
                            if (responseCallback != null) {
                                responseCallback.onResponse(responseData);
                            }
                            // The ID is removed even when no callback was found, so a repeated
                            // reply also finds nothing.
                            responseCallbacks.remove(responseId);
                        } else {
                            ResponseCallback responseCallback = null;
                            // Otherwise the page is calling a handler; with a callbackId, the
                            // handler's answer is queued back as a message whose responseId is
                            // that ID and whose responseData is the answer.
                            final String callbackId = m.callbackId;
                            if (!TextUtils.isEmpty(callbackId)) {
                                responseCallback = new ResponseCallback() {
                                    @Override
                                    public void onResponse(String data) {
                                        BridgeMessage m = new BridgeMessage();
                                        m.responseId = callbackId;
                                        m.responseData = data;
                                        queueMessage(m);
                                    }
                                };
                            } else {
                                // Without a callbackId the handler still gets a non-null callback,
                                // and its answers are discarded.
                                responseCallback = new ResponseCallback() {
                                    @Override
                                    public void onResponse(String data) {
                                        // do nothing
                                    }
                                };
                            }
                            MessageHandler handler;
                            // A missing or unregistered handler name means the message is ignored
                            // and no reply is ever sent.
                            if (!TextUtils.isEmpty(m.handlerName)) {
                                handler = messageHandlers.get(m.handlerName);
                            } else {
                                handler = null;
                            }
                            if (handler != null) {
                                handler.handle(m.data, responseCallback);
                            }
                        }
                    }
                }
            });
        }

    }

    public final void handleReturnUrl(String url) {
        String functionName = url.replace("nejb://return/", "");
        String[] functionAndData = functionName.split("/");
        String function = null;
        if (functionAndData.length >= 1) {
            function = functionAndData[0];
        }
        ResponseCallback f = responseCallbacks.get(function);
        String data = null;
        // For the queue fetch everything after the prefix is kept, so slashes inside the JSON
        // survive.
        if (url.startsWith("nejb://return/_fetchJSMessageQueueInAndroid/")) {
            data = url.replace("nejb://return/_fetchJSMessageQueueInAndroid/", "");
        } else {
            String check = url.replace("nejb://return/", "");
            String[] temp = check.split("/");
            if (temp.length >= 2) {
                StringBuilder sb = new StringBuilder();
                for (int i = 1; i < temp.length; i++) {
                    sb.append(temp[i]);
                }
                data = sb.toString();
            }
        }
        try {
            // A return with no data segment hands the callback null.
            if (data != null) {
                // URLDecoder turns %20 and + into spaces, so Hello%20World arrives as Hello World.
                data = URLDecoder.decode(data, "UTF-8");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // With no stored callback the data is discarded; otherwise the callback runs once and is
        // removed.
        if (f != null) {
            f.onResponse(data);
            responseCallbacks.remove(function);
        }
    }

    /**
     * The client reads this field at each event, so it may be replaced or set to null at any time.
     */
    public void setBridgeClient(BridgeClient bridgeClient) {
        this.bridgeClient = bridgeClient;
    }
}
