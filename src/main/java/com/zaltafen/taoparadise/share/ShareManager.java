/*
 * Process-wide entry point for WeChat sharing and login. init builds the single instance and
 * registers the app with the WeChat SDK when an app id is given. share and login then delegate to
 * a WeChatShareService that holds that API.
 */
package com.zaltafen.taoparadise.share;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class ShareManager {
    private static volatile ShareManager instance;

    private ShareService service;
    private Context context;
    private IWXAPI api;
    private String appId;
    private ShareCallback callback;

    private ShareManager(Context context, Builder builder) {
        this.context = context;
        this.appId = builder.appId;
        // Must run after appId is set and before the service is built, since the service keeps api
        // as it is at that moment.
        registerApp2();
        this.service = new WeChatShareService(api);
    }

    public static ShareManager getInstance() {
        if (instance == null) {
            // Calling getInstance before init ends here.
            throw new RuntimeException("SDK还未初始化呢");
        }
        return instance;
    }

    public static void init(Context context, Builder builder) {
        // Each call replaces any earlier instance.
        instance = new ShareManager(context, builder);
    }

    private void registerApp2() {
        // With no app id, api stays null and the service is built with null.
        if (!TextUtils.isEmpty(appId)) {
            api = WXAPIFactory.createWXAPI(context, appId, true);
            api.registerApp(appId);
        }

    }

    public ShareCallback getCallback() {
        return callback;
    }

    public IWXAPI getApi() {
        return api;
    }

    public void share(ShareData sharedata){
    service.share(sharedata);
    }

    public void login(Context context,ShareCallback callback) {
        // Stored before login starts, so the result can be read back through getCallback.
        this.callback = callback;
        service.login(context);
    }

    public static class Builder {

        private String appId;

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }
    }
}
