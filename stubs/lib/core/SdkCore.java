// Stand-in for the server settings of the lordara ad and video SDK core (lib.core), which no
// registry serves. The SDK makers' server addresses are not part of this tree: no base URL is
// set, and what is built on it goes to the stand-in HttpClient, which sends nothing.
package lib.core;

import android.content.Context;

public class SdkCore {

    private static final SdkCore INSTANCE = new SdkCore();

    public static SdkCore getInstance() {
        return INSTANCE;
    }

    /** config is the calling SDK's own: AdConfig or VideoSdkConfig. */
    public void init(Context context, Object config) {
    }

    public String getBaseUrl() {
        return "";
    }
}
