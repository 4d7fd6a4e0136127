// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit.config.TUIKitConfigs): holds the SDK and
// general configs.
package com.tencent.qcloud.tim.uikit.config;

import com.tencent.imsdk.TIMSdkConfig;

public class TUIKitConfigs {
    private TIMSdkConfig sdkConfig;
    private GeneralConfig generalConfig;

    public TUIKitConfigs setSdkConfig(TIMSdkConfig sdkConfig) {
        this.sdkConfig = sdkConfig;
        return this;
    }

    public TUIKitConfigs setGeneralConfig(GeneralConfig generalConfig) {
        this.generalConfig = generalConfig;
        return this;
    }
}
