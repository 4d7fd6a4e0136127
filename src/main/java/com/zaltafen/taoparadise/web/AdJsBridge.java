/*
 * Takes ad requests from page JavaScript, parses the passed value as JSON into an ad bean and
 * hands it to the view.
 */
package com.zaltafen.taoparadise.web;

import android.webkit.JavascriptInterface;

import com.qualerix.commonlibrary.util.JsonUtils;
import com.zaltafen.taoparadise.bean.JsShowAdBean;

public class AdJsBridge {
    private final WebPageView view;

    public AdJsBridge(WebPageView view, WebPresenter presenter) {
        this.view = view;
    }

    @JavascriptInterface
    public void showAd(Object params){
        if(params == null){
            return;
        }

        // JavaScript interface calls arrive off the UI thread, so parsing and the view call are
        // posted there.
        view.runOnUiThread(() -> {
            JsShowAdBean adBean = JsonUtils.fromJson(params.toString(), JsShowAdBean.class);
            if(adBean == null){
                return;
            }

            view.showGsAd(adBean);
        });
    }
}
