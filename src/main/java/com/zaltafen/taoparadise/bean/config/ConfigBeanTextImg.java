/*
 * Mutable pair of two strings with plain getters and setters and no checks; both fields stay null
 * until set.
 */
package com.zaltafen.taoparadise.bean.config;

/**
 * A rule text with its image.
 */
public class ConfigBeanTextImg {
    private String text;
    private String image;

    public String getImage() {
        return image;
    }

    public String getText() {
        return text;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setText(String text) {
        this.text = text;
    }
}
