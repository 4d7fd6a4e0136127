// Stand-in for the Tencent IM SDK (com.tencent.imsdk.TIMSdkConfig): takes the SDK app id, which
// the in-memory IM service does not need.
package com.tencent.imsdk;

public class TIMSdkConfig {
    public TIMSdkConfig(int sdkAppId) {
    }
}
