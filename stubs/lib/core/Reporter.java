// Stand-in for the event reporter of the lordara ad and video SDK core (lib.core), which no
// registry serves. Events went to the SDK makers' server; the stand-in only logs them.
package lib.core;

import android.content.Context;

import lib.log.AdLog;

public class Reporter {

    private static final Reporter INSTANCE = new Reporter();

    public static Reporter getInstance() {
        return INSTANCE;
    }

    /** config is the calling SDK's own: AdConfig or VideoSdkConfig. */
    public void setConfig(Object config) {
    }

    public void start(Context context) {
    }

    /** event: 1 show, 2 click, 3 reward, 4 error, 5 video complete, 6 load. */
    public void report(String adId, String type, String placement, String vendor, String unitId,
            int event, int code, String message) {
        AdLog.debug("adsdk", "report " + type + " " + placement + " " + vendor + ":" + unitId
                + " event=" + event + " code=" + code + " " + message);
    }
}
