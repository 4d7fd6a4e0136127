package com.qualerix;

import com.qualerix.baselibrary.mvp.BaseApplication;
import com.zaltafen.taoparadise.RouterCacheHost;

/** The application the base libraries' tests run in: BaseApplication's start, with ARouter's routes seeded. */
public class TestApp extends BaseApplication {
    @Override
    public void onCreate() {
        RouterCacheHost.seed(this);
        super.onCreate();
    }
}
