// Stand-in for the Tencent IM SDK (com.tencent.imsdk.session.SessionWrapper): tells whether this is
// the app's main process, the one the IM service runs in.
package com.tencent.imsdk.session;

import android.app.Application;
import android.content.Context;

public class SessionWrapper {
    public static boolean isMainProcess(Context context) {
        String name = Application.getProcessName();
        return name == null || name.equals(context.getPackageName());
    }
}
