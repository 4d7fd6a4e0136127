/*
 * Sends ShareData to WeChat through the SDK API and starts WeChat login. share trims the title and
 * text to size. For types 1 and 2 it then shares an image when a bitmap is present, or a webpage
 * otherwise. login asks WeChat for user info authorisation.
 */
package com.zaltafen.taoparadise.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.Toast;

import com.zaltafen.taoparadise.share.wechat.WeChatShareHelper;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class WeChatShareService implements ShareService {

    private IWXAPI api;

    public WeChatShareService(IWXAPI api) {
        this.api = api;
    }

    @Override
    public void share(ShareData data) {

        // The id and from values go along with the share as JSON; org.json removes a key when its
        // value is null, so missing fields are left out.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", data.getId());
            jsonObject.put("from", data.getFrom());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String mUrl = data.getUrl();
        String mTitle = data.getTitle();
        String mText = data.getText();
        Bitmap mShareBitmap = data.getBitmap();
        data.getImageUrl();
        Bitmap thumbnail = data.getThumbnail();

        // Limits are 512 characters for the title and 1024 for the text; a 600-character title
        // keeps its first 512.
        if (!TextUtils.isEmpty(mTitle) && mTitle.length() > 512) {
            mTitle = mTitle.substring(0, 512);
        }
        if (!TextUtils.isEmpty(mText) && mText.length() > 1024) {
            mText = mText.substring(0, 1024);
        }

        int type = data.getType();
        switch (type) {
            // Both cases take the same path and pass the type on; any other type does nothing.
            case 1:
            case 2:
                WeChatShareHelper shareHelper = new WeChatShareHelper(this.api);
                if (data.getBitmap() == null) {
                    shareHelper.shareWebpage(type, jsonObject, mTitle, mText, thumbnail, mUrl);
                } else {
                    shareHelper.shareImage(data.getType(), jsonObject, mShareBitmap);
                }

                break;
        }

    }

    @Override
    public void login(Context context) {
        // Without WeChat installed, only a toast is shown and no request is sent.
        if (!api.isWXAppInstalled()) {
            Toast.makeText(context, "您的设备未安装微信客户端", Toast.LENGTH_SHORT).show();
        } else {
            SendAuth.Req req = new SendAuth.Req();
            // Requests the user info scope; the state string comes back with the response.
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_login";
            api.sendReq(req);
        }
    }
}
