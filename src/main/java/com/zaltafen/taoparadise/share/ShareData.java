/*
 * Carries what one share needs: the platform type, an image bitmap, and the webpage fields that
 * WeChatShareService reads.
 */
package com.zaltafen.taoparadise.share;

import android.graphics.Bitmap;

public class ShareData {
    private String id;
    private String from;
    private Bitmap bitmap;
    private String imageUrl;
    private String text;
    private String title;
    private String url;
    private Bitmap thumbnail;
    /**
     * Platform code; WeChatShareService acts only on 1 and 2.
     */
    private int type;

    public String getFrom() {
        return from;
    }

    public String getId() {
        return id;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getText() {
        return text;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public Bitmap getThumbnail() {
        return thumbnail;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Setters return this so calls can chain; a non-null bitmap makes WeChatShareService share an
     * image instead of a webpage.
     */
    public ShareData setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        return this;
    }

    public ShareData setType(int type) {
        this.type = type;
        return this;
    }
}
