/*
 * Holds the id, title, link and icon of a row as plain strings with getters and setters; nothing
 * is checked, so fields that are never set read as null.
 */
package com.zaltafen.taoparadise.bean.config;

/**
 * One row of the mine-tab task wall.
 */
public class ConfigBean500101 {
    private String dataId;
    private String title;
    /**
     * Kept exactly as given; nothing here checks that it is a valid link.
     */
    private String url;
    private String icon;

    public String getDataId() {
        return dataId;
    }

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
