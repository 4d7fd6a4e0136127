// Stand-in for the Shanyan one-key login SDK's auth page configuration (vendor repository only, no
// registry serves it). The stand-in shows no auth page, so the configuration holds nothing.
package com.chuanglan.shanyan_sdk.tool;

public class ShanYanUIConfig {

    public static class Builder {
        public ShanYanUIConfig build() {
            return new ShanYanUIConfig();
        }
    }
}
