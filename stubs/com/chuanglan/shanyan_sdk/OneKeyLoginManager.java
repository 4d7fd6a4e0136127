// Stand-in for the Shanyan one-key login SDK's OneKeyLoginManager (vendor repository only, no
// registry serves it): init succeeds, but no carrier auth page exists, so opening it always
// fails and no token is ever delivered.
package com.chuanglan.shanyan_sdk;

import android.content.Context;

import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

public class OneKeyLoginManager {
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void setDebug(boolean debug) {
    }

    public void init(Context context, String appId, InitListener listener) {
        if (listener != null) {
            listener.getInitStatus(1022, "init success");
        }
    }

    public void setAuthThemeConfig(ShanYanUIConfig config) {
    }

    public void openLoginAuth(boolean isFinish, OpenLoginAuthListener openListener, OneKeyLoginListener loginListener) {
        if (openListener != null) {
            openListener.getOpenLoginAuthStatus(1023, "one-key login is not available");
        }
    }

    public void setLoadingVisibility(boolean visible) {
    }

    public void finishAuthActivity() {
    }
}
