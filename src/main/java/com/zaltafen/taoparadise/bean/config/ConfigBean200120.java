package com.zaltafen.taoparadise.bean.config;

/**
 * Share poster config: title text and background image url.
 */
public class ConfigBean200120 {
    private String title;
    private String image;

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
