package com.zaltafen.taoparadise;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zaltafen.taoparadise.bean.HostBean;
import com.zaltafen.taoparadise.host.HostManager;

import backend.BackendServer;


/**
 * The app as the host starts it under Robolectric (robolectric.properties names it, for the tests
 * and the start command alike): MyApplication, with the host's part done around it. ARouter's
 * route cache is seeded in place of the dex scan, and ARouter set up anew for each app; the app's host setting points at the backend replacement
 * on 127.0.0.1, as HostFetcher's answer would set it.
 */
public class HostApp extends MyApplication {

    @Override
    public void onCreate() {
        RouterCacheHost.seed(this);
        // One app to a process: Robolectric creates one for each test in the same JVM, and
        // ARouter, set up for an earlier one, would go on starting activities from that.
        try {
            ARouter.getInstance().destroy();
            LogisticsCenter.suspend();
        } catch (InitException notYetStarted) {
            // the first app of this JVM
        }
        super.onCreate();
        HostBean host = new HostBean();
        host.setApiHost("http://" + BackendServer.HOST);
        host.setAppHost("http://" + BackendServer.HOST);
        host.setGameHost("http://" + BackendServer.HOST);
        host.setMallHost("http://" + BackendServer.HOST);
        HostManager.getInstance().updateHost(host, null);
    }
}
