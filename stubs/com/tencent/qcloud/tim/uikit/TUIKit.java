// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit.TUIKit), which cannot be had here: keeps
// the configs and logs the user into the in-memory IM service (com.tencent.imsdk stand-in).
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.utils.NetWorkUtils;

public class TUIKit {
    private static TUIKitConfigs sConfigs = new TUIKitConfigs();

    /** The in-memory service needs neither the context nor the app id. */
    public static void init(Context context, int sdkAppID, TUIKitConfigs configs) {
        sConfigs = configs;
    }

    public static TUIKitConfigs getConfigs() {
        return sConfigs;
    }

    public static void login(String userid, String usersig, IUIKitCallBack callback) {
        TIMManager.getInstance().login(userid, usersig, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                callback.onError("TUIKit", code, desc);
            }

            @Override
            public void onSuccess() {
                NetWorkUtils.sIMSDKConnected = true;
                callback.onSuccess(null);
            }
        });
    }
}
