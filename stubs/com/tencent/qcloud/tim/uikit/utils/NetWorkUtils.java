// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit.utils.NetWorkUtils): whether the IM
// service is connected; the in-memory one is once a user has logged in.
package com.tencent.qcloud.tim.uikit.utils;

public class NetWorkUtils {
    public static boolean sIMSDKConnected;
}
