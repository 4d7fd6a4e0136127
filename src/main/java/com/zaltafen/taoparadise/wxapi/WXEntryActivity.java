/*
 * Receives WeChat's callbacks for the app's requests. Each intent, the first one or one delivered
 * again through onNewIntent, goes to the shared IWXAPI, which calls back onReq or onResp. Without
 * an API, or when the intent is not handled, the screen closes at once. Only a SendAuth response
 * with a stored callback keeps the screen open: the callback gets the screen and must finish it.
 */
package com.zaltafen.taoparadise.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.zaltafen.taoparadise.share.ShareCallback;
import com.zaltafen.taoparadise.share.ShareManager;

/**
 * WeChat answers the app's requests here (the SDK requires this class name). A SendAuth result goes
 * to the callback ShareManager.login stored, which finishes this screen once it is done with it.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so that getIntent returns the latest intent, not the one that created the screen.
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        IWXAPI api = ShareManager.getInstance().getApi();
        if (api == null || !api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        ShareCallback callback = ShareManager.getInstance().getCallback();
        // Share responses and any response arriving with no stored callback just close the screen.
        if (!(resp instanceof SendAuth.Resp) || callback == null) {
            finish();
        } else if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            // Success passes the auth code that the login flow exchanges.
            callback.onLoginResult(this, resp.errCode, ((SendAuth.Resp) resp).code);
        } else {
            // A failed or cancelled login goes to onShareResult with WeChat's error code and text.
            callback.onShareResult(this, resp.errCode, resp.errStr);
        }
    }
}
