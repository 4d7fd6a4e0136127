// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit.config.GeneralConfig): general switches;
// the in-memory IM service writes no log.
package com.tencent.qcloud.tim.uikit.config;

public class GeneralConfig {
    private boolean enableLogPrint;

    public void enableLogPrint(boolean enableLogPrint) {
        this.enableLogPrint = enableLogPrint;
    }
}
