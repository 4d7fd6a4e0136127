/*
 * Backs a web page screen by holding the channel's url, source tag and close-button flag, and by
 * running an optional injected script. initWebView must run first, because it loads the script and
 * its content before the view is added. runInjectScript then fires after each page finish and, up
 * to ten times, after load errors, until resetReloadCount clears the counter. Activity results go
 * either to the file chooser or to an ad-completion handler. APK download requests are recorded in
 * a set that isDownloading checks.
 */
package com.zaltafen.taoparadise.web;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.qualerix.baselibrary.feed.bean.channel.WebChannelBean;
import com.qualerix.baselibrary.mvp.BasePresenter;
import com.qualerix.baselibrary.mvp.tab.TabPresenter;
import com.qualerix.commonlibrary.dialog.ApkDownloadDialog;
import com.qualerix.commonlibrary.dialog.DialogManager;
import com.qualerix.commonlibrary.picker.FilePicker;
import com.qualerix.commonlibrary.util.IoUtils;
import com.qualerix.commonlibrary.util.JsonUtils;
import com.qualerix.commonlibrary.util.PermissionUtils;
import com.qualerix.commonlibrary.util.TextHelper;
import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.bean.JsGameHandleBean;
import com.zaltafen.taoparadise.shandian.GameRewardManager;
import com.zaltafen.taoparadise.utils.injectjs.InjectJsManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

public class WebPresenter extends BasePresenter<WebPageView> implements TabPresenter<WebPageView> {

    private String from;
    private String url;
    private final boolean closeButton;

    private String injectJsUrl;
    private int reloadCount;//注入脚本执行次数
    private String injectScript;//注入脚本内容
    private String injectContent;//注入文件内容

    private InjectJsManager jsLoader;
    private GameRewardManager gameRewardManager;

    /**
     * URLs are only ever added, so isDownloading stays true for a URL for as long as this
     * presenter lives.
     */
    private Set<String> downloadingUrls;//已发起下载的url

    public WebPresenter(@NonNull WebPageView view, WebChannelBean channelBean) {
        this.gameRewardManager = new GameRewardManager();
        this.jsLoader = InjectJsManager.getInstance();
        this.downloadingUrls = new HashSet<>();

        this.url = channelBean.getUrl();
        this.from = channelBean.getFrom();

        this.injectJsUrl = channelBean.getInjectJsUrl();
        this.closeButton = channelBean.isCloseBtn();
    }

    private void handleFileChooserResult(int requestCode, int resultCode, Intent data) {
        List<String> resultPaths = FilePicker.getResultPaths(requestCode, resultCode, data);
        // A null or empty selection still calls onReceiveValue with null, so the view always gets
        // a reply. Otherwise each path is turned into a file Uri, in order.
        if (resultPaths == null || resultPaths.size() <= 0) {
            getView().onReceiveValue(null);
        } else {
            ArrayList<Uri> resultUri = new ArrayList<>();
            for (String resultPath : resultPaths) {
                Uri uri = IoUtils.getFileUri(new File(resultPath));
                resultUri.add(uri);
            }
            getView().onReceiveValue(resultUri);
        }
    }

    private void notifyAdCompletion(Intent data) {
        // args always has one slot. With no Intent that slot stays null, and the page's
        // onAdCompletion handler is still called.
        Object[] args = new Object[1];
        if (data != null) {
            args[0] = JsonUtils.toJson((JsGameHandleBean) data.getParcelableExtra("bean"));
        }
        getView().callHandler("onAdCompletion", args);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 goes to the file chooser handling and 4 to the ad result; any other code
        // is ignored.
        switch (requestCode) {
            case 1:
                handleFileChooserResult(requestCode, resultCode, data);
                break;
            case 4:
                notifyAdCompletion(data);
                break;
            default:
                break;
        }
    }

    /**
     * Removes the JS objects registered as "view" and "account" before dropping the WebView, then
     * releases the reward manager.
     */
    public void releaseWebView() {
        getView().removeJavascriptObject("view");
        getView().removeJavascriptObject("account");
        getView().removeWebView();

        gameRewardManager.release();
    }

    /**
     * 页面加载完成后尝试显示标题栏右侧内容，并执行注入脚本
     *
     * @param url 页面的url
     */
    public void onPageFinished(WebView webView, String url) {
        // The reward check needs a live activity, but the injected script runs either way.
        if (view != null && view.getActivity() != null) {
            gameRewardManager.tryShowReward(view.getActivity(), url, title -> getView().showToolbarRightLayout(title));
        }
        runInjectScript();
    }

    /**
     * 重置注入脚本执行次数
     */
    public void resetReloadCount() {
        reloadCount = 0;
    }

    public void onPageLoadError(WebView view, int errorCode) {
        // reloadCount caps retries at ten. Each error from 0 through 9 increments the count and
        // reruns the script, and after ten errors further errors do nothing until resetReloadCount
        // sets it back to 0.
        if (reloadCount < 10) {
            reloadCount++;
            runInjectScript();
        }
    }

    /**
     * 加载注入脚本
     */
    private void loadInjectScript() {
        // Without an inject URL, both script fields stay null, which makes runInjectScript do
        // nothing.
        if (!TextHelper.isEmpty(injectJsUrl)) {
            injectScript = jsLoader.getInsertScript();
            injectContent = jsLoader.getInjectJs(injectJsUrl);
        }
    }

    /**
     * 执行注入脚本
     */
    private void runInjectScript() {
        if (!TextHelper.isEmpty(injectJsUrl)) {
            if (!TextHelper.isEmpty(injectScript) && !TextHelper.isEmpty(injectContent)) {
                // The content is spliced between single quotes as a JS string, and the insert
                // script is appended after it, so that script can read the global injectContent.
                // For example, content abc gives javascript:var injectContent = 'abc'; followed by
                // the script.
                String runScript = "javascript:var injectContent = '" + injectContent + "';" + injectScript;
                view.loadUrl(runScript);
            }
        }
    }

    /**
     * 初始化webView
     */
    public void initWebView() {
        loadInjectScript();
        getView().addWebView();
    }

    public void requestPickPermission() {
        // A denial shows an explanatory dialog. A grant opens the picker with the view cast to
        // Fragment, so the view must be a Fragment.
        PermissionUtils.requestStoragePermissions(getView().getActivity(), new PermissionUtils.PermissionListener() {
            @Override
            public void onDenied() {
                DialogManager.showPermissionDialog(getView().getActivity(),
                        R.string.permission_storage_msg);
            }

            @Override
            public void onGranted() {
                FilePicker.openPicker((Fragment) getView(), 9);
            }
        });
    }

    @Override
    public void setActive(boolean active) {

    }

    @Override
    public void refresh() {
        getView().reload();
    }

    public void onPause() {

    }

    public void onResume() {

    }

    @Override
    public void destroy() {
    }

    public void share() {

    }

    public String getFrom() {
        return from;
    }

    public void setShareInfo(JSONObject shareInfo) {
    }

    public void checkUpdate() {
    }

    public void downloadApk(String url) {
        // An empty url is dropped. The url is recorded before the dialog is posted to the UI
        // thread.
        if (TextHelper.isEmpty(url)) return;
        downloadingUrls.add(url);
        view.runOnUiThread(() -> ApkDownloadDialog.show(view.getActivity(), url));
    }

    public boolean isDownloading(String url) {
        return downloadingUrls.contains(url);
    }

    public boolean shouldShowCloseButton() {
        // The "mall" source shows the close button whatever the channel flag says.
        return "mall".equals(this.from) || closeButton;
    }

    public String getUrl() {
        return url;
    }
}
