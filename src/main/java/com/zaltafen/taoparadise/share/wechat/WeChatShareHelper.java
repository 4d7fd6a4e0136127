/*
 * Sends an image or a web-page link card to WeChat through the supplied IWXAPI. The public share
 * methods turn a numeric target into a WeChat scene: 1 is a chat session and 2 is the timeline.
 * They pass the JSON's string form as the request's transaction tag. The private send methods then
 * build a WXMediaMessage and dispatch it, and any other target value sends nothing.
 */
package com.zaltafen.taoparadise.share.wechat;

import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.json.JSONObject;

public class WeChatShareHelper {

    /**
     * Supplied by the caller and used for every request; it is never replaced after construction.
     */
    private IWXAPI api;

    public WeChatShareHelper(IWXAPI api) {
        this.api = api;
    }

    /**
     * Wraps the bitmap itself as the message content, so the shared item is the full image, not a
     * link.
     */
    private void sendImage(String transaction, int scene, Bitmap bitmap) {
        WXImageObject imageObj = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage(imageObj);
        final SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        req.scene = scene;
        req.transaction = transaction;
        api.sendReq(req);
    }

    private void sendWebpage(String transaction, int scene,
                             String title, String description, Bitmap bitmap, String webpageUrl) {

        WXWebpageObject wxWebpageObject = new WXWebpageObject(webpageUrl);
        WXMediaMessage msg = new WXMediaMessage(wxWebpageObject);
        final SendMessageToWX.Req req = new SendMessageToWX.Req();
        msg.title = title;
        msg.description = description;
        // The bitmap only serves as the link card's thumbnail here; the shared content is the URL.
        msg.setThumbImage(bitmap);

        req.message = msg;
        req.scene = scene;
        req.transaction = transaction;
        api.sendReq(req);
    }

    /**
     * json must be non-null because its toString() becomes the transaction tag; a shareTo other
     * than 1 or 2 is silently ignored.
     */
    public void shareImage(int shareTo, JSONObject json, Bitmap bitmap) {
        if (shareTo == 1) {
            sendImage(json.toString(), SendMessageToWX.Req.WXSceneSession, bitmap);
        } else if (shareTo == 2) {
            sendImage(json.toString(), SendMessageToWX.Req.WXSceneTimeline, bitmap);
        }
    }

    public void shareWebpage(int shareTo, JSONObject json,
                             String title, String description,
                             Bitmap bitmap, String webpageUrl) {
        if (shareTo == 1) {
            sendWebpage(json.toString(), SendMessageToWX.Req.WXSceneSession, title, description, bitmap, webpageUrl);
        } else if (shareTo == 2) {
            sendWebpage(json.toString(), SendMessageToWX.Req.WXSceneTimeline, title, description, bitmap, webpageUrl);
        }
    }

}
