/*
 * Lets page scripts drive the hosting screen: navigation, title and toolbar visibility, toasts,
 * photo preview, image and APK downloads, and a bonus-exchange flow. Bridge calls arrive on a
 * background thread, so most methods hop onto the UI thread through page.runOnUiThread before
 * touching views or starting screens. Share, update and download requests go to the WebPresenter
 * given at construction. Exchange state lives in the ExchangeDialogHelper singleton.
 */
package com.zaltafen.taoparadise.web;

import android.net.Uri;
import android.webkit.JavascriptInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qualerix.commonlibrary.util.ImageSaver;
import com.qualerix.commonlibrary.util.JsonUtils;
import com.qualerix.commonlibrary.util.TextHelper;
import com.zaltafen.taoparadise.bean.PicturePreviewBean;
import com.zaltafen.taoparadise.user.UserManager;
import com.zaltafen.taoparadise.ui.bonus.ExchangeDialogHelper;
import com.zaltafen.taoparadise.ui.schema.RouteNavigator;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

/**
 * JsBridge
 */
public final class JsPageBridge {

    private WebPageView page;
    private WebPresenter presenter;

    public JsPageBridge(WebPageView page, WebPresenter presenter){
        this.page = page;
        this.presenter = presenter;
    }

    /**
     * 释放兑换相关数据
     */
    public void resetBonus(){
        ExchangeDialogHelper.getInstance().release();
    }

    /* ****** WEB 要求实现的接口 *******/

    @JavascriptInterface
    public void navBack(Object msg) {
        page.runOnUiThread(page::finishActivity);
    }

    @JavascriptInterface
    public void openRouter(Object msg) {
        // Input that is not a String is ignored. A string is parsed as a URI and handed to ARouter
        // for navigation.
        page.runOnUiThread(() -> {
            if (msg instanceof String){
                Uri uri = Uri.parse((String)msg);
                ARouter.getInstance().build(uri).navigation();
            }
        });
    }

    @JavascriptInterface
    public void setTitle(Object msg) {
        if (msg instanceof String){
            page.runOnUiThread(() -> page.setTitle((String) msg));
        }
    }

    @JavascriptInterface
    public void h5HeightCallback(Object msg) {
        // The cast runs on the bridge thread, but the fields are read later on the UI thread. A
        // missing height becomes 0 and a missing title becomes an empty string.
        JSONObject json = (JSONObject) msg;
        page.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    int height = json.has("height") ? json.getInt("height") : 0;
                    String title = json.has("title") ? json.getString("title") : "";
                    page.setOnScrollChangedCallback(height, title);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Reads the presenter's field directly, with no thread switch.
     */
    @JavascriptInterface
    public String getFeedFrom(Object msg) {
        return presenter.getFrom();
    }

    @JavascriptInterface
    public void showPhotos(Object msg) {
        if (msg == null) return;
        page.runOnUiThread(() -> {
            // msg.toString() serialises the incoming data so JsonUtils can map it to
            // PicturePreviewBean. If the bean comes back null, no preview opens.
            PicturePreviewBean bean = JsonUtils.fromJson(msg.toString(), PicturePreviewBean.class);
            if (bean != null) {
                RouteNavigator.openPicturePreview(bean.getIndex(), bean.getList());
            }
        });
    }

    /**
     * Runs on the calling thread, not the UI thread. The presenter's setShareInfo has an empty
     * body.
     */
    @JavascriptInterface
    public void setShareInfo(Object msg) {
        JSONObject json = (JSONObject) msg;
        presenter.setShareInfo(json);
    }

    @JavascriptInterface
    public void share(Object msg) {
        page.runOnUiThread(() -> presenter.share());
    }

    @JavascriptInterface
    public void toast(Object msg) {
        page.runOnUiThread(() -> {
            if (msg == null || TextHelper.isEmpty(msg.toString())) return;
            page.showToast(msg.toString());
        });
    }

    /**
     * This is an asynchronous bridge method: the CompletionHandler is passed to
     * ExchangeDialogHelper, which answers the page through it. A missing or non-integer type
     * leaves -1, and the method then returns without ever using the handler.
     */
    @JavascriptInterface
    public void exchange(Object msg, CompletionHandler<String> handler) {
        JSONObject json = (JSONObject) msg;
        page.runOnUiThread(() -> {
            int type = -1;
            try {
                type = json.has("type") ? json.getInt("type") : -1;
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if(type == -1) return;

            ExchangeDialogHelper.getInstance().requestInfo(type, page.getActivity(), handler);
        });
    }

    /**
     * Hands the page's result to the same helper on the UI thread, using the activity that
     * exchange also passes.
     */
    @JavascriptInterface
    public void exchangeCallback(Object msg) {
        JSONObject json = (JSONObject) msg;
        page.runOnUiThread(() -> ExchangeDialogHelper.getInstance().handleResult(page.getActivity(), json));
    }

    @JavascriptInterface
    public void startNovel(Object msg) {
        page.runOnUiThread(RouteNavigator::openNeteaseNovel);
    }

    /**
     * Only a Boolean argument changes the back button, and other types are ignored. showNavBar
     * follows the same rule for the toolbar.
     */
    @JavascriptInterface
    public void showNavBack(Object msg) {
        if(msg instanceof Boolean){
            page.runOnUiThread(() -> page.showNavBack((Boolean) msg));
        }
    }

    @JavascriptInterface
    public void showNavBar(Object msg) {
        if(msg instanceof Boolean){
            page.runOnUiThread(() -> page.showToolBar((Boolean) msg));
        }
    }

    @JavascriptInterface
    public void downloadImage(Object msg) {
        if(msg instanceof String){
            String url = (String) msg;
            page.runOnUiThread(() -> ImageSaver.saveImageFromUrl(page.getActivity(), url));
        }
    }

    @JavascriptInterface
    public void checkUpdate(Object msg) {
        presenter.checkUpdate();
    }

    /**
     * A missing url is passed on as null, which downloadApk drops through its empty check.
     */
    @JavascriptInterface
    public void downloadApk(Object msg) {
        JSONObject json = (JSONObject) msg;

        String url = null;
        try {
            if(json.has("url")){
                url = json.getString("url");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        presenter.downloadApk(url);
    }

    @JavascriptInterface
    public String getUid(Object msg) {
        return UserManager.getInstance().getUserInfo().getId();
    }

    @JavascriptInterface
    public Object getCandyRate(Object msg) {
        return null;
    }

}
