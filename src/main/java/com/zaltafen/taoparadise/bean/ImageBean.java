package com.zaltafen.taoparadise.bean;

/**
 * Uploaded image; thumbnail is the url the app stores and shows.
 */
public class ImageBean {
    private String thumbnail;

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }
}
