/*
 * Hosts a web page inside a tab or a web activity. onViewCreated asks the presenter to set things
 * up, and addWebView builds a BWebView, registers three JavaScript bridge objects, wires page,
 * chrome and download callbacks, then loads the presenter's URL. The page callbacks switch the
 * loading, error and no-network overlays, while file choosing, permissions, downloads and activity
 * results go to the presenter. The web view field is null until addWebView and again after
 * removeWebView, so most public methods check it first. Lifecycle events go to both the presenter
 * and the page, and bridge handler calls tell the page when it appears or disappears.
 */
package com.zaltafen.taoparadise.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.qualerix.baselibrary.base.fragment.BaseTabFragment;
import com.qualerix.baselibrary.feed.bean.channel.BaseTabBean;
import com.qualerix.baselibrary.feed.bean.channel.WebChannelBean;
import com.qualerix.commonlibrary.util.ActivityUtils;
import com.qualerix.commonlibrary.util.TextHelper;
import com.qualerix.commonlibrary.util.ToastUtils;
import com.qualerix.commonlibrary.widget.BWebView;
import com.zaltafen.taoparadise.bean.JsShowAdBean;
import com.zaltafen.taoparadise.api.report.ReportHelper;
import com.zaltafen.taoparadise.user.UserManager;
import com.zaltafen.taoparadise.ui.main.MainActivity;
import com.zaltafen.taoparadise.ui.reward.GameRewardVideoActivity;
import com.zaltafen.taoparadise.ui.schema.RouteNavigator;
import com.tencent.qcloud.tim.uikit.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import wendu.dsbridge.OnReturnValue;

public class WebFragment extends BaseTabFragment<WebPresenter> implements WebPageView {

    /**
     * Views filled in by the generated binding class from the fragment layout and cleared again on
     * unbind.
     */
    @BindView(com.zaltafen.taoparadise.R.id.iv_back)
    ImageView mIvBack;
    @BindView(com.zaltafen.taoparadise.R.id.tv_title)
    TextView mTvTitle;
    @BindView(com.zaltafen.taoparadise.R.id.toolbar)
    Toolbar mAppBar;
    @BindView(com.zaltafen.taoparadise.R.id.no_network_layout)
    LinearLayout mNoNetwork;
    @BindView(com.zaltafen.taoparadise.R.id.loading)
    ProgressBar mLoading;
    @BindView(com.zaltafen.taoparadise.R.id.container)
    FrameLayout mContainer;
    @BindView(com.zaltafen.taoparadise.R.id.iv_shadow)
    ImageView mIvShadow;
    @BindView(com.zaltafen.taoparadise.R.id.iv_refresh_shop)
    ImageView mIvRefreshShop;
    @BindView(com.zaltafen.taoparadise.R.id.iv_close_shop)
    ImageView mIvCloseShop;
    @BindView(com.zaltafen.taoparadise.R.id.layout_shop)
    LinearLayout mLayoutShop;
    @BindView(com.zaltafen.taoparadise.R.id.toolbar_right_layout)
    TextView mToolbarRightLayout;

    /**
     * Null until addWebView runs and again after removeWebView, which is why callers check it
     * first.
     */
    private BWebView mWebView;
    /**
     * Kept so removeWebView can reset its bonus state before the web view is destroyed.
     */
    private JsPageBridge mJsApiView;
    /**
     * Pending answer for a page's file chooser, set in onShowFileChooser and answered once, then
     * cleared, in onReceiveValue.
     */
    private ValueCallback<Uri[]> mFilePathCallback;
    /**
     * Channel data read from the fragment arguments in onAttach; its from value changes during
     * navigation and its pay referer is sent with payment page loads.
     */
    private WebChannelBean mWebBean;

    /**
     * Stores the bean under the key onAttach reads back, so the fragment must be created through
     * this method.
     */
    public static WebFragment newInstance(BaseTabBean bean) {
        Bundle args = new Bundle();
        args.putParcelable("channels_bean", bean);
        WebFragment fragment = new WebFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mWebBean = getArguments().getParcelable("channels_bean");
    }

    @Override
    protected int getLayoutRes() {
        return com.zaltafen.taoparadise.R.layout.fragment_web;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Hands setup to the presenter once the view hierarchy exists.
        mPresenter.initWebView();
    }

    @Override
    protected void initLayout(View view) {
        // The toolbar and its shadow are shown only when hosted in WebActivity.
        showToolBar(isInWebActivity());
        showShopToolBar();
        initListener();
    }

    private void initListener() {
        // Back walks the page history first; reload is offered both from the no-network layout and
        // from the shop bar's refresh button.
        mIvBack.setOnClickListener(view -> onBackPressed());
        mNoNetwork.setOnClickListener(view -> reload());
        mIvCloseShop.setOnClickListener(view -> finishActivity());
        mIvRefreshShop.setOnClickListener(view -> reload());
    }

    private void showError(String url) {
        // A URL the presenter is downloading is not treated as a failed page, so a download
        // navigation does not bring up the no-network layout.
        if(mPresenter != null && mPresenter.isDownloading(url)){
            return;
        }

        // Swaps the page for the no-network layout, which reloads when tapped.
        mLoading.setVisibility(View.INVISIBLE);
        mWebView.setVisibility((View.INVISIBLE));
        mNoNetwork.setVisibility(View.VISIBLE);
    }

    public void initWebView() {
        WebChromeClient chromeClient = new WebChromeClient() {

            /**
             * 更新网页完成的进度
             * @param view 本Webview
             * @param progress 进度 0-100
             */
            @Override
            public void onProgressChanged(WebView view, int progress) {
                super.onProgressChanged(view, progress);
                // Every progress update is passed to the presenter together with the view.
                mPresenter.onPageLoadError(view,progress);
                // The spinner is hidden early, at 80 percent, so at progress 85 it disappears
                // before onPageFinished hides it again.
                if (progress >= 80 && mLoading != null) {
                    mLoading.setVisibility(View.INVISIBLE);
                }
            }

            /**
             * 接收WebView 里的javascript 弹框信息alert
             */
            @Override
            public boolean onJsAlert(WebView view, String url, String message,
                                     JsResult result) {
                // Returning true keeps the page blocked until the result is confirmed or
                // cancelled, so without a usable context it is cancelled at once rather than left
                // waiting.
                if(ActivityUtils.isValidContext(getContext())){
                    new AlertDialog.Builder(getContext())
                            .setTitle("Alert")
                            .setMessage(message)
                            .setPositiveButton(R.string.sure,
                                    (dialog, which) -> result.confirm())
                            .setOnCancelListener(dialog -> result.cancel())
                            .show();
                } else {
                    result.cancel();
                }
                return true;
            }

            /**
             * 接收WebView 里的javascript 弹框信息confirm
             */
            @Override
            public boolean onJsConfirm(WebView view, String url, String message,
                                       JsResult result) {
                // Same rule as alerts: the positive button confirms, while the negative button and
                // cancelling the dialog both cancel.
                if(ActivityUtils.isValidContext(getContext())){
                    new AlertDialog.Builder(getContext())
                            .setTitle("Confirm")
                            .setMessage(message)
                            .setPositiveButton(R.string.sure,
                                    (dialog, which) -> result.confirm())
                            .setNegativeButton(R.string.cancel,
                                    (dialog, which) -> result.cancel())
                            .setOnCancelListener(dialog -> result.cancel())
                            .show();
                } else {
                    result.cancel();
                }
                return true;
            }

            // 接受标题
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if(mTvTitle == null){
                    return;
                }
                // An empty title hides the title view instead of showing a blank one.
                if (!TextHelper.isEmpty(title)) {
                    mTvTitle.setText(title);
                    mTvTitle.setVisibility(View.VISIBLE);
                } else {
                    mTvTitle.setVisibility(View.GONE);
                }
            }


            /**
             * 网页请求选择文件
             * @param webView the WebView element that is initiating the
             *                action.
             * @param filePathCallback filePathCallback
             * @param fileChooserParams fileChooserParams
             */
            @Override
            public boolean onShowFileChooser(WebView webView,
                                              ValueCallback<Uri[]> filePathCallback,
                                              FileChooserParams fileChooserParams) {
                // Returning true takes over the request; the callback waits here until
                // onReceiveValue answers it.
                mFilePathCallback = filePathCallback;
                mPresenter.requestPickPermission();
                return true;
            }
        };

        mWebView.setWebViewClient(new SchemeWebViewClient() {
            @Override
            public void onFormResubmission(WebView view, Message dontResend, Message resend) {
                // Resends form data without asking the user, so going back to or reloading a page
                // reached by a post repeats that post.
                resend.sendToTarget();
            }

            /**
             * 页面开始加载
             */
            @Override
            public void onPageStarted(WebView view, String url,
                                      Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                // Each page start resets the overlays to the loading state and clears the
                // presenter's reload count.
                if (mLoading != null) {
                    mLoading.setVisibility(View.VISIBLE);
                }

                if (mNoNetwork != null) {
                    mNoNetwork.setVisibility(View.INVISIBLE);
                }

                if (mWebView != null) {
                    mWebView.setVisibility(View.VISIBLE);
                }

                if(mPresenter != null){
                    mPresenter.resetReloadCount();
                }
            }

            /**
             * 页面加载完成
             */
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (mLoading != null) {
                    mLoading.setVisibility(View.INVISIBLE);
                }

                // The presenter is told after the spinner is hidden.
                if(mPresenter != null){
                    mPresenter.onPageFinished(view,url);
                }
            }

            /**
             * 返回出现的错误
             */
            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // On API 23 and later the request-based overload below handles errors, so this
                // older one acts only on earlier versions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    return;
                }
                showError(failingUrl);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request,
                                        WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only main-frame failures replace the page; a failing image or script leaves the
                // page visible.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                        && request.isForMainFrame()) {
                    String url = request.getUrl().toString();
                    showError(url);
                }
            }

            // 证书校验失败时不继续加载
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // URLs with this scheme go to the base client's handling before any other check.
                if(url.startsWith("bitwires://")){
                    return super.shouldOverrideUrlLoading(view, url);
                }
                // Any other non-http URL that has a scheme is opened as an ACTION_VIEW intent when
                // some app resolves it, and is not loaded in the page even when none does.
                if(!url.startsWith("http") && !url.startsWith("https")){
                    Uri uri = Uri.parse(url);
                    if(!TextHelper.isEmpty(uri.getScheme())){
                        Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                        if(intent.resolveActivity(getContext().getPackageManager()) != null){
                            startActivity(intent);
                        }
                        return true;
                    }
                }

                // Pages on this payment host are loaded with a Referer header taken from the
                // channel bean, or an empty one when no bean is set, and default loading is
                // skipped.
                if(url.contains("https://wx.tenpay.com")){
                    Map<String, String> thirdExtraHeaders = new HashMap<>();
                    thirdExtraHeaders.put("Referer", mWebBean != null ? mWebBean.getPayReferer() : "");
                    view.loadUrl(url, thirdExtraHeaders);

                    return true;
                }

                // Game tab pages keep the first link inside the tab: from changes from tab_game to
                // tab_sub_game and loading continues. After that, a logged-in user's link opens a
                // new web channel with the URL and referer, while a logged-out user's link loads
                // in place.
                if(mWebBean != null){
                    if("tab_game".equals(mWebBean.getFrom())){
                        mWebBean.setFrom("tab_sub_game");
                    }else if("tab_sub_game".equals(mWebBean.getFrom())
                            && UserManager.getInstance().checkLogin()){
                        WebChannelBean bean = new WebChannelBean();
                        bean.setFrom("tab_sub_game");
                        bean.setUrl(url);
                        bean.setPayReferer(mWebBean != null ? mWebBean.getPayReferer() : "");
                        RouteNavigator.openWebChannel(bean);
                        return true;
                    }
                }

                return super.shouldOverrideUrlLoading(view, url);
            }
        });

        mWebView.setWebChromeClient(chromeClient);
        // 设置下载监听
        mWebView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> mPresenter.downloadApk(url));
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(false);
    }

    /**
     * The callHandler overloads and addJavascriptObject forward to the web view and do nothing
     * once it has been removed.
     */
    public <T> void callHandler(String function, Object[] args, OnReturnValue<T> handler) {
        if (mWebView != null) {
            mWebView.callHandler(function, args, handler);
        }
    }

    public <T> void callHandler(String function, OnReturnValue<T> handler) {
        if (mWebView != null) {
            mWebView.callHandler(function, handler);
        }
    }

    @Override
    public void callHandler(String function, Object[] args) {
        if (mWebView != null) {
            mWebView.callHandler(function, args);
        }
    }

    public void addJavascriptObject(Object object, String name) {
        if (mWebView != null) {
            mWebView.addJavascriptObject(object, name);
        }
    }

    @Override
    public void setOnScrollChangedCallback(int l, String from) {

    }

    public boolean isInMainActivity() {
        return getActivity() instanceof MainActivity;
    }

    public boolean isInWebActivity() {
        return getActivity() instanceof WebActivity;
    }

    /**
     * 处理返回按键事件
     */
    public void onBackPressed() {
        // At the first page, back closes only a WebActivity host; inside other hosts, or after the
        // web view is removed, it does nothing.
        if (mWebView != null) {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                if (isInWebActivity()) {
                    getActivity().finish();
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Release goes through the presenter before the base class tears down the view.
        mPresenter.releaseWebView();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mWebView != null) {
            // The presenter and the web view pause together, and only while a web view exists.
            mPresenter.onPause();
            mWebView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mWebView != null) {
            mPresenter.onResume();
            mWebView.onResume();

            // Tells the page it has become visible through a bridge handler with no arguments;
            // onStop sends the matching disappear call.
            mWebView.callHandler("visibilityappear", new Object[0]);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if(mWebView != null){
            mWebView.callHandler("visibilitydisappear", new Object[0]);
        }
    }

    public boolean isInChannel() {
        // Returns false when there are no arguments or no in_channel flag.
        Bundle args = getArguments();
        return args == null ? false : args.getBoolean("in_channel", false);
    }

    @Override
    public void loadUrl(String url) {
        if (mWebView != null) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    public void reload() {
        if (mWebView != null) {
            // Resets the overlays as onPageStarted does, so the spinner shows at once instead of
            // waiting for the page to start.
            mWebView.reload();
            mLoading.setVisibility(View.VISIBLE);
            mNoNetwork.setVisibility(View.INVISIBLE);
            mWebView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void removeJavascriptObject(String name) {
        if(mWebView != null){
            mWebView.removeJavascriptObject(name);
        }
    }

    @Override
    public void removeWebView() {
        // Bonus state on the page bridge is reset before the web view goes away.
        if(mJsApiView != null){
            mJsApiView.resetBonus();
        }
        if (mWebView != null) {
            // 先从UI中移除
            ViewParent parent = mWebView.getParent();
            if(parent instanceof ViewGroup){
                ((ViewGroup)parent).removeView(mWebView);
            }
            // Loading is stopped, scripts are disabled and history is cleared before destroy; the
            // field is then nulled so later calls skip the destroyed view.
            mWebView.stopLoading();
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearHistory();
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }
    }

    @Override
    public void setTitle(String title) {
        if(mTvTitle == null){
            return;
        }

        // The title shows only in a WebActivity host; in other hosts it stays hidden whatever text
        // is passed.
        if(isInWebActivity()) {
            mTvTitle.setText(title);
            mTvTitle.setVisibility(View.VISIBLE);
        } else {
            mTvTitle.setVisibility(View.GONE);
        }
    }

    @Override
    public void showToolBar(boolean show) {
        mAppBar.setVisibility(show ? View.VISIBLE : View.GONE);
        mIvShadow.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showNavBack(boolean show) {
        if(mIvBack != null){
            mIvBack.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showToast(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void showToolbarRightLayout(String route) {
        // The route text is used as the label; an empty route hides the view.
        if(!TextHelper.isEmpty(route)){
            mToolbarRightLayout.setText(route);
            mToolbarRightLayout.setVisibility(View.VISIBLE);
        } else {
            mToolbarRightLayout.setVisibility(View.GONE);
        }
    }

    private void showShopToolBar(){
        // The shop bar with its close and refresh buttons appears only when the presenter asks for
        // a close button.
        if(mPresenter.shouldShowCloseButton()){
            mLayoutShop.setVisibility(View.VISIBLE);
        } else {
            mLayoutShop.setVisibility(View.GONE);
        }
    }

    @Override
    public void addWebView() {
        // The web view is created here rather than in the layout and inserted at index 0, so the
        // container's other children draw above it.
        mWebView = new BWebView(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mContainer.addView(mWebView, 0, params);

        // Bridges are registered before the page loads, so scripts can reach view, account and
        // game from the first load; the clients are set next so their callbacks are in place for
        // that load.
        mJsApiView = new JsPageBridge(this, mPresenter);
        addJavascriptObject(mJsApiView, "view");
        addJavascriptObject(new JsInfoBridge(), "account");
        addJavascriptObject(new AdJsBridge(this, mPresenter), "game");
        initWebView();
        loadUrl(mPresenter.getUrl());
    }

    @Override
    public void onReceiveValue(ArrayList<Uri> uris) {
        // A null list, as from a cancelled pick, answers the chooser with null; otherwise the URIs
        // are passed as an array. Clearing the field keeps each chooser request answered only
        // once.
        if (mFilePathCallback != null) {
            if(uris == null){
                mFilePathCallback.onReceiveValue(null);
            } else {
                mFilePathCallback.onReceiveValue(uris.toArray(new Uri[0]));
            }
            mFilePathCallback = null;
        }
    }

    @Override
    public void finishActivity() {
        getActivity().finish();
    }

    @Override
    public void runOnUiThread(Runnable runnable) {
        // Posts to the host activity's UI thread; AdJsBridge relies on this to leave the
        // JavaScript thread.
        getActivity().runOnUiThread(runnable);
    }

    @NonNull
    @Override
    public WebPresenter createPresenter() {
        // Passes the bean read in onAttach; a presenter created before onAttach would get null.
        return new WebPresenter(this, mWebBean);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results, including that of the reward video started by showGsAd, are handed to the
        // presenter.
        mPresenter.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showGsAd(JsShowAdBean adBean) {
        if(adBean == null){
            return;
        }

        String type = adBean.getType();
        String unitId = adBean.getUnitId();

        // Requests missing a type or a unit id are dropped before reporting.
        if(TextHelper.isEmpty(type) || TextHelper.isEmpty(unitId)){
            return;
        }

        // Every request that has both values is reported, even when its type is one the switch
        // below does not handle.
        ReportHelper.reportEvent(320023, "type", type, "gameId", adBean.getGameId(), "unitId", unitId);

        switch (type){
            // Only rewardVideo is handled: it starts the reward video screen with the unit id and
            // waits for its result under request code 4.
            case "rewardVideo":
                Intent intent = new Intent(getContext(), GameRewardVideoActivity.class);
                intent.putExtra("unitId", unitId);
                startActivityForResult(intent, 4);
                break;
        }
    }
}
