/*
 * Hosts a WebFragment for a page opened through the /app/web route. Before creating the fragment,
 * it assembles a WebChannelBean from the injected intent extras: a whole bean passed as the web
 * extra is used, or a new one is built from the url and f extras. Referer, inject-script URL and
 * close-button settings are then layered onto that bean. Back presses are handed to the fragment.
 */
package com.zaltafen.taoparadise.web;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualerix.baselibrary.base.activity.BaseActivity;
import com.qualerix.baselibrary.feed.bean.channel.WebChannelBean;
import com.qualerix.commonlibrary.util.FragmentUtils;
import com.qualerix.commonlibrary.widget.ToolBar;
import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.ad.BannerAdManager;
import com.zaltafen.taoparadise.host.HostManager;

@Route(path = "/app/web")
public class WebActivity extends BaseActivity {
    @Autowired(name = "web")
    public WebChannelBean mWebChannelBean;

    @Override
    protected int getLayoutRes() {
        return R.layout.web_activity;
    }

    @Autowired(name = "url")
    public String mUrl;
    @Autowired(name = "f")
    public String mFrom;
    @Autowired(name = "type")
    public String mType;
    @Autowired(name = "closebtn")
    public boolean mCloseBtn;
    @Autowired(name = "referer")
    public String mReferer;
    @Autowired(name = "injectjs")
    public String mInjectJsUrl;
    private WebFragment mFragment;

    @Override
    protected void initToolBar(ToolBar toolbar) {
        toolbar.newBuilder().setToolbarGone(false);
    }

    @Override
    public void onBackPressed() {
        // Only the fragment handles back here; super.onBackPressed is not called, so closing the
        // activity depends on the fragment.
        mFragment.onBackPressed();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a parcelled bean, only the from and url extras seed the new one.
        if (mWebChannelBean == null) {
            mWebChannelBean = new WebChannelBean();
            mWebChannelBean.setFrom(mFrom);
            mWebChannelBean.setUrl(mUrl);
        }
        // The mall case overrides any referer extra with a fixed referer and forces the close
        // button on; otherwise a non-empty referer extra is applied.
        if ("mall".equals(mFrom) || "mall".equals(mType)) {
            mWebChannelBean.setPayReferer("https://mobile.yangkeduo.com/");
            mCloseBtn = true;
        } else if (!TextUtils.isEmpty(mReferer)) {
            mWebChannelBean.setPayReferer(mReferer);
        }
        if (!TextUtils.isEmpty(mInjectJsUrl)) {
            mWebChannelBean.setInjectJsUrl(mInjectJsUrl);
        }
        // Always written, so a parcelled bean's own close flag is replaced by mCloseBtn.
        mWebChannelBean.setCloseBtn(mCloseBtn);

        // With no URL there is nothing to load, so the activity closes before any fragment is
        // created.
        if (TextUtils.isEmpty(mWebChannelBean.getUrl())) {
            finish();
            return;
        }

        // Pages whose URL contains the game URL release banner ads before loading.
        if (mWebChannelBean.getUrl().contains(HostManager.getInstance().getGameUrl())) {
            BannerAdManager.getInstance().release();
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        // After recreation the fragment manager may already hold a fragment in the container, so a
        // new one is added only when none is found.
        mFragment = (WebFragment) fragmentManager.findFragmentById(R.id.container);
        if (mFragment == null) {
            mFragment = WebFragment.newInstance(mWebChannelBean);
            FragmentUtils.addFragment(fragmentManager, mFragment, R.id.container);
        }
    }
}
