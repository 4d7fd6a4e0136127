package com.zaltafen.taoparadise.bean;

/**
 * One slide page of config 100137: its url, pick weight and height in dp (0 means default).
 */
public class SlideBean {
    private String url;
    private int weight;
    private int height;

    public int getHeight() {
        return height;
    }

    public String getUrl() {
        return url;
    }

    public int getWeight() {
        return weight;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }
}
