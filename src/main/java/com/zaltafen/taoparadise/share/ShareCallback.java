package com.zaltafen.taoparadise.share;

import android.app.Activity;

/**
 * Reports share and login outcomes with the activity, an error status and a message.
 */
public interface ShareCallback {
    void onShareResult(Activity activity, int errStatus, String msg);

    void onLoginResult(Activity activity, int errStatus, String msg);
}
