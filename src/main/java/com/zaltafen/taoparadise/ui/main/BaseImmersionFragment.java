/*
 * Base for tab fragments that want a white status bar with dark icons and a layout that fits the
 * system windows. It implements SimpleImmersionOwner and hands the fragment lifecycle and
 * visibility callbacks below to a SimpleImmersionProxy, which calls initImmersionBar when it sees
 * fit; immersionBarEnabled returning true allows that for every subclass.
 */
package com.zaltafen.taoparadise.ui.main;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.SimpleImmersionOwner;
import com.gyf.immersionbar.components.SimpleImmersionProxy;
import com.qualerix.baselibrary.base.fragment.BaseTabFragment;
import com.qualerix.baselibrary.mvp.tab.TabPresenter;
import com.lordara.readsdk.R;

/**
 * 沉浸式Fragment基类
 */

public abstract class BaseImmersionFragment<P extends TabPresenter> extends BaseTabFragment<P> implements SimpleImmersionOwner {
    /**
     * 始终启用沉浸式
     */
    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    /**
     * Called back by the proxy rather than by this class, so a subclass can override it to give
     * its page a different bar style.
     */
    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    private SimpleImmersionProxy mSimpleImmersionProxy;

    /**
     * Created in the constructor so the proxy exists before any of the lifecycle callbacks below
     * forward to it.
     */
    public BaseImmersionFragment() {
        mSimpleImmersionProxy = new SimpleImmersionProxy(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Each override calls super first and then passes the same argument to the proxy, so the
        // base fragment's own handling runs before the bar is set up or updated.
        mSimpleImmersionProxy.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mSimpleImmersionProxy.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mSimpleImmersionProxy.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mSimpleImmersionProxy.onHiddenChanged(hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mSimpleImmersionProxy.setUserVisibleHint(isVisibleToUser);
    }
}
